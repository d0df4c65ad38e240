// Plain stand-in for Minecraft: Heightmap, the least the mod's calls need.
package net.minecraft.world.level.levelgen;

public class Heightmap {
}
