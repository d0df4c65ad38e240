// Plain stand-in for Minecraft: BlockItem, the least the mod's calls need.
package net.minecraft.world.item;

public class BlockItem {
}
