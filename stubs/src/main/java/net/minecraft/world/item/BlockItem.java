// Plain stand-in for Minecraft: BlockItem, the least the mod's calls need.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

/** The item of a block; making it records it as that block's item. */
public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
        BY_BLOCK.put(block, this);
    }

    /** getBlock */
    public Block m_40614_() {
        return block;
    }
}
