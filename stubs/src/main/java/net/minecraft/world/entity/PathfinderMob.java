// Plain stand-in for Minecraft: PathfinderMob, the least the mod's calls need.
package net.minecraft.world.entity;

public class PathfinderMob extends Mob {
}
