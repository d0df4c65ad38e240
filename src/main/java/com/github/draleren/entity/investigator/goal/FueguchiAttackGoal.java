package com.github.draleren.entity.investigator.goal;

import com.github.draleren.entity.investigator.AbstractInvestigatorEntity;

import net.minecraft.world.entity.LivingEntity;

/**
 * Moves as DoujimaAttackGoal, but the Fueguchi quinque has only its normal attack.
 */
public class FueguchiAttackGoal<T extends AbstractInvestigatorEntity> extends DoujimaAttackGoal<T> {

    public FueguchiAttackGoal(T mob, double speed, int interval, float radius) {
        super(mob, speed, interval, radius);
    }

    @Override
    protected void attack(LivingEntity target, float distance) {
        this.mob.normalAttack(target);
    }
}
