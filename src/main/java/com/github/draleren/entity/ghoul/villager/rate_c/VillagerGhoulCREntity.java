/*
 * C-rate villager ghoul that differs from its base only by using the KANEKI_GHOUL_4 active effect,
 * cast to GhoulEffect, and inherits all goals, tuning and the empty attack hooks.
 */
package com.github.draleren.entity.ghoul.villager.rate_c;

import com.github.draleren.effect.GhoulEffect;
import com.github.draleren.init.EffectInit;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class VillagerGhoulCREntity extends AbstractVillagerGhoulCEntity {

    public VillagerGhoulCREntity(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        this.activeEffect = (GhoulEffect) EffectInit.KANEKI_GHOUL_4_ACTIVE_EFFECT.get();
    }
}
