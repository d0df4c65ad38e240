// Plain stand-in for Minecraft: LivingEntity, the least the mod's calls need.
package net.minecraft.world.entity;

public class LivingEntity extends Entity {
}
