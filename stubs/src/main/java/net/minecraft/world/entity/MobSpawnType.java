// Plain stand-in for Minecraft: MobSpawnType, the least the mod's calls need.
package net.minecraft.world.entity;

public enum MobSpawnType {
}
