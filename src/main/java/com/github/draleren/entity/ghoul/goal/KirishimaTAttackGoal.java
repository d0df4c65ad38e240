package com.github.draleren.entity.ghoul.goal;

import com.github.draleren.entity.ghoul.AbstractGhoulEntity;

import net.minecraft.world.entity.LivingEntity;

/**
 * Attacks as KirishimaAAttackGoal. Within half the radius the mob circles its target toward the side
 * of its wing, which activate() sets through setRight.
 */
public class KirishimaTAttackGoal<T extends AbstractGhoulEntity> extends KirishimaAAttackGoal<T> {
    private boolean right;

    public KirishimaTAttackGoal(T mob, double speed, int interval, float radius, boolean right) {
        super(mob, speed, interval, radius);
        this.right = right;
    }

    public void setRight(boolean right) {
        this.right = right;
    }

    @Override
    protected void move(LivingEntity target, float distance) {
        if (distance > this.radius / 2) {
            super.move(target, distance);
        } else {
            this.circle(target, this.right);
        }
    }
}
