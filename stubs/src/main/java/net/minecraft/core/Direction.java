// Plain stand-in for Minecraft: Direction, the least the mod's calls need.
package net.minecraft.core;

public enum Direction {
}
