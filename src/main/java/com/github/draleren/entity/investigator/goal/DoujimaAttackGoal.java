package com.github.draleren.entity.investigator.goal;

import com.github.draleren.capability.action.ActionCapability;
import com.github.draleren.capability.action.CooldownType;
import com.github.draleren.entity.investigator.AbstractInvestigatorEntity;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * Quinque fight against the mob's target. The mob closes in to half the radius; within the radius
 * it attacks every interval ticks, but only while its action capability is neither busy nor on
 * the ATTACK cooldown: the special attack (whose lunge closes the gap) beyond half the radius,
 * the normal one inside it.
 */
public class DoujimaAttackGoal<T extends AbstractInvestigatorEntity> extends Goal {
    protected final T mob;
    private final double speed;
    private final int interval;
    protected final float radius;
    private int attackTime;

    public DoujimaAttackGoal(T mob, double speed, int interval, float radius) {
        this.mob = mob;
        this.speed = speed;
        this.interval = interval;
        this.radius = radius;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = this.mob.m_5448_();
        return target != null && target.m_6084_();
    }

    @Override
    public void m_8041_() {
        this.mob.m_21573_().m_26573_();
    }

    @Override
    public void m_8037_() {
        LivingEntity target = this.mob.m_5448_();
        float distance = this.mob.m_20270_(target);
        this.mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
        if (distance > this.radius / 2) {
            this.mob.m_21573_().m_5624_(target, this.speed);
        } else {
            this.mob.m_21573_().m_26573_();
        }
        boolean ready = this.mob.getCapability(ActionCapability.INSTANCE)
                .map(cap -> !cap.isBusy() && !cap.isOnCooldown(CooldownType.ATTACK)).orElse(false);
        if (--this.attackTime <= 0 && distance <= this.radius && ready) {
            this.attackTime = this.interval;
            this.attack(target, distance);
        }
    }

    protected void attack(LivingEntity target, float distance) {
        if (distance > this.radius / 2) {
            this.mob.specialAttack(target);
        } else {
            this.mob.normalAttack(target);
        }
    }
}
