package com.github.draleren.entity.ghoul.goal;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;

/**
 * Plain melee for the rate-C villager ghouls, which carry no kagune.
 */
public class GhoulCAttackGoal extends MeleeAttackGoal {

    public GhoulCAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        super(mob, speedModifier, followingTargetEvenIfNotSeen);
    }
}
