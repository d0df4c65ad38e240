/*
 * Mob effect that only passes its category and colour up to MobEffect.
 */
package com.github.draleren.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class DefenceEffect extends MobEffect {

    public DefenceEffect(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
    }
}
