// Plain stand-in for Minecraft: Blocks, the least the mod's calls need.
package net.minecraft.world.level.block;

public class Blocks {
}
