// Plain stand-in for Minecraft: Entity, the least the mod's calls need.
package net.minecraft.world.entity;

public class Entity {
}
