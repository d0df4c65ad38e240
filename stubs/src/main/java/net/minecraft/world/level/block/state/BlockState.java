// Plain stand-in for Minecraft: BlockState, the least the mod's calls need.
package net.minecraft.world.level.block.state;

public class BlockState {
}
