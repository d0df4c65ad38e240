// Plain stand-in for Minecraft: WaterAvoidingRandomStrollGoal, the least the mod's calls need.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/** About once every 120 ticks, walks to a random dry spot up to 10 blocks away (7 up or down). */
public class WaterAvoidingRandomStrollGoal extends Goal {
    protected final PathfinderMob f_25725_;
    protected final double f_25727_;
    protected final float f_25985_;
    protected int f_25730_ = 120;
    @Nullable
    private Vec3 wanted;

    public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speedModifier) {
        this(mob, speedModifier, 0.001F);
    }

    public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speedModifier, float probability) {
        this.f_25725_ = mob;
        this.f_25727_ = speedModifier;
        // The probability is kept but never read here; vanilla uses it to choose between a
        // land-only spot and its default random one.
        this.f_25985_ = probability;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        // Vanilla also gives up here when the mob has passengers or its no-action time has reached
        // 100.
        if (this.f_25725_.m_217043_().m_188503_(this.f_25730_) != 0) {
            return false;
        }
        this.wanted = this.m_7037_();
        return this.wanted != null;
    }

    /** A random dry standing spot (a block with two free blocks above) near the mob, or null after 10 tries. */
    @Nullable
    protected Vec3 m_7037_() {
        Level level = this.f_25725_.m_9236_();
        BlockPos at = this.f_25725_.m_20183_();
        for (int attempt = 0; attempt < 10; attempt++) {
            int x = at.m_123341_() + this.f_25725_.m_217043_().m_188503_(21) - 10;
            int z = at.m_123343_() + this.f_25725_.m_217043_().m_188503_(21) - 10;
            for (int y = at.m_123342_() + 7; y >= at.m_123342_() - 7; y--) {
                BlockState ground = level.m_8055_(new BlockPos(x, y - 1, z));
                if (!ground.m_60795_() && !ground.m_60713_(Blocks.f_49990_)
                        && level.m_8055_(new BlockPos(x, y, z)).m_60795_() && level.m_8055_(new BlockPos(x, y + 1, z)).m_60795_()) {
                    return new Vec3(x + 0.5, y, z + 0.5);
                }
                if (ground.m_60713_(Blocks.f_49990_)) {
                    break;
                }
            }
        }
        return null;
    }

    @Override
    public boolean m_8045_() {
        return !this.f_25725_.m_21573_().m_26571_();
    }

    @Override
    public void m_8056_() {
        this.f_25725_.m_21573_().m_26519_(this.wanted.f_82479_, this.wanted.f_82480_, this.wanted.f_82481_, this.f_25727_);
    }

    @Override
    public void m_8041_() {
        this.f_25725_.m_21573_().m_26573_();
    }
}
