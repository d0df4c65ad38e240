// Plain stand-in for Minecraft: NearestAttackableTargetGoal, the least the mod's calls need.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

/** About once every randomInterval ticks, picks the nearest attackable entity of a class (passing the predicate) as target. */
public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    protected final Class<T> f_26048_;
    protected final int f_26049_;
    @Nullable
    protected LivingEntity f_26050_;
    @Nullable
    private final Predicate<LivingEntity> selector;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
        this(mob, targetType, 10, mustSee, false, null);
    }

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee, Predicate<LivingEntity> selector) {
        this(mob, targetType, 10, mustSee, false, selector);
    }

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee, boolean mustReach) {
        this(mob, targetType, 10, mustSee, mustReach, null);
    }

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee, boolean mustReach, @Nullable Predicate<LivingEntity> selector) {
        super(mob, mustSee, mustReach);
        this.f_26048_ = targetType;
        // The interval is stored as given, so the roll in m_8036_ passes about once in
        // randomInterval ticks; the game halves it first (rounded up) and so looks twice as often.
        this.f_26049_ = randomInterval;
        this.selector = selector;
        this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
    }

    @Override
    public boolean m_8036_() {
        if (this.f_26049_ > 0 && this.f_26135_.m_217043_().m_188503_(this.f_26049_) != 0) {
            return false;
        }
        this.m_26073_();
        return this.f_26050_ != null;
    }

    protected void m_26073_() {
        double follow = this.m_7623_();
        LivingEntity nearest = null;
        double best = Double.MAX_VALUE;
        // The box grows by the follow range in every direction; the game grows it by only 4 blocks
        // up and down.
        for (T candidate : this.f_26135_.m_9236_().m_45976_(this.f_26048_, this.f_26135_.m_20191_().m_82400_(follow))) {
            if (!this.canAttack(candidate) || (this.selector != null && !this.selector.test(candidate))) {
                continue;
            }
            double distance = distanceSqr(this.f_26135_, candidate);
            if (distance < best) {
                best = distance;
                nearest = candidate;
            }
        }
        this.f_26050_ = nearest;
    }

    @Override
    public void m_8056_() {
        this.f_26135_.m_6710_(this.f_26050_);
        super.m_8056_();
    }

    public void m_26070_(@Nullable LivingEntity target) {
        this.f_26050_ = target;
    }
}
