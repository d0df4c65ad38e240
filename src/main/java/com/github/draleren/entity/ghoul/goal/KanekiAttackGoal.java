package com.github.draleren.entity.ghoul.goal;

import com.github.draleren.capability.action.ActionCapability;
import com.github.draleren.capability.action.CooldownType;
import com.github.draleren.entity.ghoul.AbstractGhoulEntity;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

/**
 * Kagune fight against the mob's target. The kagune is taken up when a live target is found and
 * put away when it is lost. The mob closes in to half the radius; within the radius it attacks
 * every interval ticks, but only while its action capability is neither busy nor on the ATTACK
 * cooldown: the special attack (whose lunge closes the gap) beyond half the radius, the normal
 * one inside it. The other ghoul goals build on this one.
 */
public class KanekiAttackGoal<T extends AbstractGhoulEntity> extends Goal {
    protected final T mob;
    protected final double speed;
    private final int interval;
    protected final float radius;
    private int attackTime;

    public KanekiAttackGoal(T mob, double speed, int interval, float radius) {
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
    public void m_8056_() {
        this.mob.activate();
        // The first attack waits one interval, so the new kagune has formed when it comes.
        this.attackTime = this.interval;
    }

    @Override
    public void m_8041_() {
        this.mob.m_21573_().m_26573_();
        this.mob.deactivate();
    }

    @Override
    public void m_8037_() {
        LivingEntity target = this.mob.m_5448_();
        float distance = this.mob.m_20270_(target);
        this.mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
        this.move(target, distance);
        boolean ready = this.mob.getCapability(ActionCapability.INSTANCE)
                .map(cap -> !cap.isBusy() && !cap.isOnCooldown(CooldownType.ATTACK)).orElse(false);
        // The interval restarts only when an attack is tried, so a busy mob attacks as soon as it
        // is free again.
        if (--this.attackTime <= 0 && distance <= this.radius && ready) {
            this.attackTime = this.interval;
            this.attack(target, distance);
        }
    }

    protected void move(LivingEntity target, float distance) {
        if (distance > this.radius / 2) {
            this.mob.m_21573_().m_5624_(target, this.speed);
        } else {
            this.mob.m_21573_().m_26573_();
        }
    }

    protected void attack(LivingEntity target, float distance) {
        if (distance > this.radius / 2) {
            this.mob.specialAttack(target);
        } else {
            this.mob.normalAttack(target);
        }
    }

    /**
     * Pushes the mob around the target and a little toward it, to its right when right is true,
     * otherwise to its left. The push goes into its motion, not its path, so it keeps facing the
     * target.
     */
    protected void circle(LivingEntity target, boolean right) {
        this.mob.m_21573_().m_26573_();
        Vec3 away = this.mob.m_20182_().m_82546_(target.m_20182_()).m_82541_();
        Vec3 side = new Vec3(away.f_82481_, 0, -away.f_82479_).m_82490_(right ? 1 : -1).m_82546_(away.m_82490_(0.5));
        this.mob.m_20256_(this.mob.m_20184_().m_82549_(side.m_82490_(0.2 * this.speed)));
    }
}
