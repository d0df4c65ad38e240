// Plain stand-in for Minecraft: EntityType, the least the mod's calls need.
package net.minecraft.world.entity;

public class EntityType<T extends Entity> {
}
