// Plain stand-in for Minecraft: LookAtPlayerGoal, the least the mod's calls need.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

/** Now and then (probability per tick) looks at its target or the nearest entity of a class for 2-4 seconds. */
public class LookAtPlayerGoal extends Goal {
    protected final Mob f_25512_;
    @Nullable
    protected Entity f_25513_;
    protected final float f_25514_;
    private int lookTime;
    protected final float f_25515_;
    private final boolean onlyHorizontal;
    protected final Class<? extends LivingEntity> f_25516_;

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance) {
        this(mob, lookAtType, lookDistance, 0.02F);
    }

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance, float probability) {
        this(mob, lookAtType, lookDistance, probability, false);
    }

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance, float probability, boolean onlyHorizontal) {
        this.f_25512_ = mob;
        this.f_25516_ = lookAtType;
        this.f_25514_ = lookDistance;
        this.f_25515_ = probability;
        this.onlyHorizontal = onlyHorizontal;
        this.m_7021_(EnumSet.of(Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        if (this.f_25512_.m_217043_().m_188501_() >= this.f_25515_) {
            return false;
        }
        // Vanilla overwrites this target with the nearest-entity search below, so there the
        // nearest match wins; this stub keeps the target.
        if (this.f_25512_.m_5448_() != null) {
            this.f_25513_ = this.f_25512_.m_5448_();
        } else {
            this.f_25513_ = null;
            double best = (double) this.f_25514_ * this.f_25514_;
            // Grows the box by the look distance on every axis; vanilla grows it only 3 blocks up
            // and down.
            for (LivingEntity candidate : this.f_25512_.m_9236_().m_45976_(this.f_25516_, this.f_25512_.m_20191_().m_82400_(this.f_25514_))) {
                double distance = candidate.m_20182_().m_82546_(this.f_25512_.m_20182_()).m_82556_();
                if (candidate != this.f_25512_ && distance <= best) {
                    best = distance;
                    this.f_25513_ = candidate;
                }
            }
        }
        return this.f_25513_ != null;
    }

    @Override
    public boolean m_8045_() {
        if (this.f_25513_ == null || !this.f_25513_.m_6084_()) {
            return false;
        }
        double distance = this.f_25513_.m_20182_().m_82546_(this.f_25512_.m_20182_()).m_82556_();
        return distance <= (double) this.f_25514_ * this.f_25514_ && this.lookTime > 0;
    }

    @Override
    public void m_8056_() {
        this.lookTime = 40 + this.f_25512_.m_217043_().m_188503_(40);
    }

    @Override
    public void m_8041_() {
        this.f_25513_ = null;
    }

    @Override
    public boolean m_183429_() {
        return true;
    }

    @Override
    public void m_8037_() {
        if (this.f_25513_ != null && this.f_25513_.m_6084_()) {
            double y = this.onlyHorizontal ? this.f_25512_.m_146892_().f_82480_ : this.f_25513_.m_146892_().f_82480_;
            this.f_25512_.m_21563_().m_24946_(this.f_25513_.m_20185_(), y, this.f_25513_.m_20189_());
            this.lookTime--;
        }
    }
}
