// Plain stand-in for Minecraft: SpawnGroupData, the least the mod's calls need.
package net.minecraft.world.entity;

public interface SpawnGroupData {
}
