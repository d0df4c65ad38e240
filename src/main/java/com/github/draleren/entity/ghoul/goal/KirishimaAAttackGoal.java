package com.github.draleren.entity.ghoul.goal;

import com.github.draleren.entity.ghoul.AbstractGhoulEntity;

import net.minecraft.world.entity.LivingEntity;

/**
 * A target inside a third of the radius gets the rush: acceleration() with the shift flag set,
 * which the Kirishima mobs turn into a rush attack. Farther targets get the Kaneki choice of
 * special and normal attack.
 */
public class KirishimaAAttackGoal<T extends AbstractGhoulEntity> extends KanekiAttackGoal<T> {

    public KirishimaAAttackGoal(T mob, double speed, int interval, float radius) {
        super(mob, speed, interval, radius);
    }

    @Override
    protected void attack(LivingEntity target, float distance) {
        if (distance < this.radius / 3) {
            this.mob.m_20260_(true);
            this.mob.acceleration();
            this.mob.m_20260_(false);
        } else {
            super.attack(target, distance);
        }
    }
}
