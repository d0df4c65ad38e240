// Plain stand-in for Minecraft: Mob, the least the mod's calls need.
package net.minecraft.world.entity;

public class Mob extends LivingEntity {
}
