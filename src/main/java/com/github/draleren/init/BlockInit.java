/*
 * Holds the mod's deferred block register and one block entry, whose supplier builds a plain Block
 * with properties taken from an existing block, and only when the block registry is populated.
 */
package com.github.draleren.init;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BlockInit {

    /**
     * Nothing added here is registered until this register is attached to the mod event bus.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "tokyoghoulmod");

    public static final RegistryObject<Block> QUINQUE_STEEL_BLOCK = BLOCKS.register("quinque_steel_block",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_)));
}
