// Plain stand-in for Minecraft: Difficulty, the least the mod's calls need.
package net.minecraft.world;

public enum Difficulty {
    PEACEFUL,
    EASY,
    NORMAL,
    HARD;
}
