// Plain stand-in for Minecraft: SpawnGroupData, the least the mod's calls need.
package net.minecraft.world.entity;

/** Data a spawn hands from one member of a group to the next; the mod only passes null. */
public interface SpawnGroupData {
}
