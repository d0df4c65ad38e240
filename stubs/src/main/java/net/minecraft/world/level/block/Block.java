// Plain stand-in for Minecraft: Block, the least the mod's calls need.
package net.minecraft.world.level.block;

public class Block {
}
