// Plain stand-in for Minecraft: BlockItem, the least the mod's calls need.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

/** The item of a block; making it records it as that block's item. */
public class BlockItem extends Item {
    public BlockItem(Block block, Properties properties) {
        super(properties);
        BY_BLOCK.put(block, this);
    }
}
