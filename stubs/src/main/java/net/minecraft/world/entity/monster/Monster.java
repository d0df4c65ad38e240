// Plain stand-in for Minecraft: Monster, the least the mod's calls need.
package net.minecraft.world.entity.monster;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

/** A hostile mob (also the stand-in for the vanilla monsters the mod only names: pillager, witch, ...). */
public class Monster extends PathfinderMob {
    public Monster(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        this.f_21364_ = 5;
    }

    @Override
    protected boolean m_8028_() {
        return true;
    }

    /**
     * Dark enough, as the game judges an open spot: raw sky light 15 must not exceed a random 0-31,
     * and the light there (15 by day, 4 by night, from the level's time) must not exceed a random 0-7.
     */
    public static boolean m_219009_(ServerLevelAccessor level, BlockPos pos, RandomSource random) {
        if (15 > random.m_188503_(32)) {
            return false;
        }
        boolean day = level.m_6018_().m_46467_() % 24000L < 13000L;
        return (day ? 15 : 4) <= random.m_188503_(8);
    }

    public static boolean m_219013_(EntityType<? extends Monster> type, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        return level.m_46791_() != Difficulty.PEACEFUL && m_219009_(level, pos, random) && Mob.m_217057_(type, level, spawnType, pos, random);
    }

    public static AttributeSupplier.Builder m_33035_() {
        return Mob.m_21552_().m_22266_(Attributes.f_22281_);
    }
}
