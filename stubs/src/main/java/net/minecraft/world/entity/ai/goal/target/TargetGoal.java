// Plain stand-in for Minecraft: TargetGoal, keeps a mob's target while it stays attackable and in range.
package net.minecraft.world.entity.ai.goal.target;

import javax.annotation.Nullable;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

public abstract class TargetGoal extends Goal {
    protected final Mob f_26135_;
    protected final boolean f_26136_;
    /**
     * Kept but never checked here, unlike the game, where a goal that must reach also needs a path
     * to the target.
     */
    private final boolean mustReach;
    @Nullable
    protected LivingEntity f_26137_;
    private int unseenTicks;
    protected int f_26138_ = 60;

    public TargetGoal(Mob mob, boolean mustSee) {
        this(mob, mustSee, false);
    }

    public TargetGoal(Mob mob, boolean mustSee, boolean mustReach) {
        this.f_26135_ = mob;
        this.f_26136_ = mustSee;
        this.mustReach = mustReach;
    }

    @Override
    public boolean m_8045_() {
        LivingEntity target = this.f_26135_.m_5448_();
        if (target == null) {
            target = this.f_26137_;
        }
        if (target == null || !target.m_6084_() || (target instanceof Player player && player.m_7500_())) {
            return false;
        }
        double follow = this.m_7623_();
        if (distanceSqr(this.f_26135_, target) > follow * follow) {
            return false;
        }
        if (this.f_26136_) {
            if (this.f_26135_.m_21574_().m_148306_(target)) {
                this.unseenTicks = 0;
            } else if (++this.unseenTicks > this.f_26138_) {
                return false;
            }
        }
        this.f_26135_.m_6710_(target);
        return true;
    }

    protected double m_7623_() {
        return this.f_26135_.m_21133_(Attributes.f_22277_);
    }

    @Override
    public void m_8056_() {
        this.unseenTicks = 0;
    }

    @Override
    public void m_8041_() {
        this.f_26135_.m_6710_(null);
        this.f_26137_ = null;
    }

    /** Alive, not the mob itself nor a creative player, within follow range, and seen if this goal must see. */
    protected boolean canAttack(@Nullable LivingEntity target) {
        if (target == null || target == this.f_26135_ || !target.m_6084_() || (target instanceof Player player && player.m_7500_())) {
            return false;
        }
        double follow = this.m_7623_();
        if (distanceSqr(this.f_26135_, target) > follow * follow) {
            return false;
        }
        return !this.f_26136_ || this.f_26135_.m_21574_().m_148306_(target);
    }

    public TargetGoal m_26146_(int ticks) {
        this.f_26138_ = ticks;
        return this;
    }

    protected static double distanceSqr(LivingEntity a, LivingEntity b) {
        return a.m_20182_().m_82546_(b.m_20182_()).m_82556_();
    }
}
