// Plain stand-in for Minecraft: MobCategory, the least the mod's calls need.
package net.minecraft.world.entity;

public enum MobCategory {
}
