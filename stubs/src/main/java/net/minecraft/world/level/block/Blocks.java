// Plain stand-in for Minecraft: Blocks, the least the mod's calls need.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.ForgeRegistries;

/** The vanilla blocks the mod names, plus the few the plain flat level is made of. */
public class Blocks {
    /** Host/stand-in: the empty block. */
    public static final Block AIR = register("air", new Block(BlockBehaviour.Properties.of().air()));
    /** Host/stand-in: the ground of the flat level. */
    public static final Block STONE = register("stone", new Block(BlockBehaviour.Properties.of()));
    /** WATER */
    public static final Block f_49990_ = register("water", new Block(BlockBehaviour.Properties.of().m_60910_()));
    /** IRON_BLOCK */
    public static final Block f_50075_ = register("iron_block", new Block(BlockBehaviour.Properties.of()));
    /** Host/stand-in: a cake to eat (CakeBlockMixin). */
    public static final Block CAKE = register("cake", new CakeBlock(BlockBehaviour.Properties.of()));

    private static Block register(String name, Block block) {
        ForgeRegistries.BLOCKS.register(name, block);
        return block;
    }
}
