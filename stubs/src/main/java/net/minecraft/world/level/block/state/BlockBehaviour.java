// Plain stand-in for Minecraft: BlockBehaviour, the least the mod's calls need.
package net.minecraft.world.level.block.state;

public class BlockBehaviour {
}
