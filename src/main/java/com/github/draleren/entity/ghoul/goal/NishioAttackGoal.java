package com.github.draleren.entity.ghoul.goal;

import com.github.draleren.entity.ghoul.AbstractGhoulEntity;

import net.minecraft.world.entity.LivingEntity;

/**
 * Within half the radius the mob circles its target toward the side its chain curls to, which
 * activate() sets through setRight.
 */
public class NishioAttackGoal<T extends AbstractGhoulEntity> extends KanekiAttackGoal<T> {
    private boolean right;

    public NishioAttackGoal(T mob, double speed, int interval, float radius, boolean right) {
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
