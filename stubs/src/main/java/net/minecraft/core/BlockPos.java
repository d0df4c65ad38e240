// Plain stand-in for Minecraft: BlockPos, the least the mod's calls need.
package net.minecraft.core;

public class BlockPos {
}
