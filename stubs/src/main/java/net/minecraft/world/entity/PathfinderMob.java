// Plain stand-in for Minecraft: PathfinderMob, the least the mod's calls need.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class PathfinderMob extends Mob {
    protected PathfinderMob(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
    }

    /** How much the mob likes to walk to a spot; all spots alike here. */
    public float m_21692_(BlockPos pos) {
        return 0.0F;
    }

    public boolean m_21691_() {
        return !this.m_21573_().m_26571_();
    }
}
