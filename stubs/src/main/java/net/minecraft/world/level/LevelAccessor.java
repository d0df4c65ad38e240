// Plain stand-in for Minecraft: LevelAccessor, the least the mod's calls need.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;

public interface LevelAccessor extends BlockGetter {
    /** getDifficulty */
    Difficulty m_46791_();

    /** getCurrentDifficultyAt */
    DifficultyInstance m_6436_(BlockPos pos);

    /** getBiome */
    Holder<Biome> m_204166_(BlockPos pos);

    /** getRandom */
    RandomSource m_213780_();

    /** isClientSide */
    boolean m_5776_();

    /** addFreshEntity */
    boolean m_7967_(Entity entity);

    /** setBlock */
    boolean m_7731_(BlockPos pos, BlockState state, int flags);

    /** removeBlock */
    boolean m_7471_(BlockPos pos, boolean isMoving);
}
