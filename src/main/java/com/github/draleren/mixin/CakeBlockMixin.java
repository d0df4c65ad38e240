/*
 * Hooks the start of CakeBlock's static eat method for cake-eating players.
 */
package com.github.draleren.mixin;

import com.github.draleren.util.TokyoGhoulUtils;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CakeBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(CakeBlock.class)
public abstract class CakeBlockMixin extends Block {
    public CakeBlockMixin(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * Injected at HEAD and never cancelled, so vanilla's eat logic still runs in full after this
     * handler returns.
     */
    @Inject(method = "eat", at = @At("HEAD"))
    private static void eatMixin(LevelAccessor levelAccessor, BlockPos pos, BlockState state, Player player, CallbackInfoReturnable<InteractionResult> cir) {
        if(TokyoGhoulUtils.hasGhoulEffect(player)) {
            // Runs only when the player has the ghoul effect, passing -2 and -0.1 into the
            // player's data. Players without the effect get no extra call.
            player.m_36324_().m_38707_(-2, -.1F);
        }
    }

}
