// Plain stand-in for Minecraft: AgeableMob, the least the mod's calls need.
package net.minecraft.world.entity;

public class AgeableMob extends PathfinderMob {
}
