// Plain stand-in for Minecraft: SpawnPlacements, the least the mod's calls need.
package net.minecraft.world.entity;

public class SpawnPlacements {
}
