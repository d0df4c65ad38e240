/*
 * Declares four damage-type keys under the tokyoghoulmod namespace, registers them through a
 * bootstrap context, and classifies incoming DamageSource values against them. One check tells
 * whether a source falls outside a fixed set of types. The other matches a ghoul effect's rcType
 * to the single type it is weak to.
 */
package com.github.draleren.util;

import com.github.draleren.effect.GhoulEffect;

import java.util.Objects;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;

public interface TokyoGhoulDamageTypes {
    ResourceKey<DamageType> UKAKU = register("ukaku");
    ResourceKey<DamageType> KOUKAKU = register("koukaku");
    ResourceKey<DamageType> RINKAKU = register("rinkaku");
    ResourceKey<DamageType> BIKAKU = register("bikaku");
    /**
     * Objects.requireNonNull makes a null ResourceLocation throw here rather than produce a key.
     */
    private static ResourceKey<DamageType> register(String path) {
        return ResourceKey.m_135785_(Registries.f_268580_, Objects.requireNonNull(ResourceLocation.m_214293_("tokyoghoulmod", path)));
    }
    /**
     * All four types are registered with their own path as the first argument and the same 0.1F as
     * the second.
     */
    static void createDamageTypes(BootstapContext<DamageType> context) {
        context.m_255272_(UKAKU, new DamageType("ukaku", 0.1F));
        context.m_255272_(KOUKAKU, new DamageType("koukaku", 0.1F));
        context.m_255272_(RINKAKU, new DamageType("rinkaku", 0.1F));
        context.m_255272_(BIKAKU, new DamageType("bikaku", 0.1F));
    }
    /**
     * Returns true only when the source matches none of the 21 listed keys, which are the four mod
     * types and seventeen DamageTypes entries; matching any one of them makes it false.
     */
    static boolean isResistibleSource(DamageSource source){
        return (!(source.m_276093_(UKAKU) || source.m_276093_(KOUKAKU) || source.m_276093_(RINKAKU) || source.m_276093_(BIKAKU)
                || source.m_276093_(DamageTypes.f_268631_) || source.m_276093_(DamageTypes.f_268450_) || source.m_276093_(DamageTypes.f_268468_)
                || source.m_276093_(DamageTypes.f_268546_) || source.m_276093_(DamageTypes.f_268434_) || source.m_276093_(DamageTypes.f_268612_)
                || source.m_276093_(DamageTypes.f_268613_) || source.m_276093_(DamageTypes.f_268722_) || source.m_276093_(DamageTypes.f_268441_)
                || source.m_276093_(DamageTypes.f_268724_) || source.m_276093_(DamageTypes.f_268515_) || source.m_276093_(DamageTypes.f_268493_)
                || source.m_276093_(DamageTypes.f_268482_) || source.m_276093_(DamageTypes.f_268752_) || source.m_276093_(DamageTypes.f_268444_)
                || source.m_276093_(DamageTypes.f_268530_) || source.m_276093_(DamageTypes.f_286973_)));
    }

    /**
     * Each rcType from 0 to 3 maps to exactly one weakness: 0 to KOUKAKU, 1 to RINKAKU, 2 to
     * BIKAKU and 3 to UKAKU. Any other rcType is never weak. For example, rcType 2 hit by BIKAKU
     * gives true, and by UKAKU gives false.
     */
    static boolean isWeak(GhoulEffect ghoulEffect, DamageSource source){
        int rcType = ghoulEffect.getRcType();
        return (rcType == 0 && source.m_276093_(KOUKAKU))
                || (rcType == 1 && source.m_276093_(RINKAKU))
                || (rcType == 2 && source.m_276093_(BIKAKU))
                || (rcType == 3 && source.m_276093_(UKAKU));
    }
}
