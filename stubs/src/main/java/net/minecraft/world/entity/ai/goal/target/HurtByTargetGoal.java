// Plain stand-in for Minecraft: HurtByTargetGoal, the least the mod's calls need.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import java.util.List;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;

/** Targets whatever last hurt the mob (each new hurt once), unless it is of an ignored class. */
public class HurtByTargetGoal extends TargetGoal {
    private final Class<?>[] toIgnoreDamage;
    private int timestamp = -1;
    private boolean alertSameType;
    private Class<?>[] toIgnoreAlert = new Class<?>[0];

    public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) {
        super(mob, true);
        this.toIgnoreDamage = toIgnoreDamage;
        this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity attacker = this.f_26135_.m_21188_();
        if (attacker == null || this.f_26135_.m_21213_() == this.timestamp) {
            return false;
        }
        for (Class<?> ignored : this.toIgnoreDamage) {
            if (ignored.isAssignableFrom(attacker.getClass())) {
                return false;
            }
        }
        return this.canAttack(attacker);
    }

    @Override
    protected boolean canAttack(LivingEntity target) {
        // The attacker was just felt, so it need not be in sight to be picked.
        return target != null && target != this.f_26135_ && target.m_6084_();
    }

    public HurtByTargetGoal m_26044_(Class<?>... toIgnoreAlert) {
        this.alertSameType = true;
        this.toIgnoreAlert = toIgnoreAlert;
        return this;
    }

    @Override
    public void m_8056_() {
        this.f_26135_.m_6710_(this.f_26135_.m_21188_());
        this.f_26137_ = this.f_26135_.m_5448_();
        this.timestamp = this.f_26135_.m_21213_();
        this.f_26138_ = 300;
        if (this.alertSameType) {
            this.alertOthers();
        }
        super.m_8056_();
    }

    /** Mobs of the same class nearby without a target take the attacker as theirs. */
    protected void alertOthers() {
        double follow = this.m_7623_();
        List<? extends Mob> others = this.f_26135_.m_9236_().m_45976_(this.f_26135_.getClass(), this.f_26135_.m_20191_().m_82400_(follow));
        LivingEntity attacker = this.f_26135_.m_21188_();
        for (Mob other : others) {
            boolean ignored = false;
            for (Class<?> c : this.toIgnoreAlert) {
                ignored |= c.isInstance(other);
            }
            if (other != this.f_26135_ && other.m_5448_() == null && !ignored && attacker != null) {
                other.m_6710_(attacker);
            }
        }
    }
}
