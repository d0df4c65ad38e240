// Plain stand-in for Minecraft: Level, the least the mod's calls need.
package net.minecraft.world.level;

public class Level {
}
