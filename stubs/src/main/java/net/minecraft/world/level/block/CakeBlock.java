// Plain stand-in for Minecraft: CakeBlock, the least the mod's calls need.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/** A cake of 7 slices: each use eats one (2 food, 0.1 saturation); the last slice removes it. */
public class CakeBlock extends Block {
    public static final String BITES = "bites";
    public static final int MAX_BITES = 6;

    public CakeBlock(Properties properties) {
        super(properties);
        m_49959_(m_49966_().setValue(BITES, 0));
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return m_51185_(level, pos, state, player);
    }

    /** eat: a player that can eat takes one slice. */
    protected static InteractionResult m_51185_(LevelAccessor level, BlockPos pos, BlockState state, Player player) {
        if (!player.m_36391_(false)) {
            return InteractionResult.PASS;
        }
        player.m_36324_().m_38707_(2, 0.1F);
        int bites = state.getValue(BITES);
        if (bites < MAX_BITES) {
            level.m_7731_(pos, state.setValue(BITES, bites + 1), 3);
        } else {
            level.m_7471_(pos, false);
        }
        return InteractionResult.SUCCESS;
    }
}
