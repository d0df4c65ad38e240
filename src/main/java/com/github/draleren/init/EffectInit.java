/*
 * Holds the mod's deferred mob-effect register and its entries: investigator and ghoul effects
 * configured by numeric constructor arguments, plus three entries built from one defence class.
 * Each supplier runs only when the effect registry is populated, so the static RegistryObject
 * fields hold instances only after registration, and calling get() before then is not valid.
 */
package com.github.draleren.init;

import com.github.draleren.effect.DefenceEffect;
import com.github.draleren.effect.GhoulEffect;
import com.github.draleren.effect.InvestigatorEffect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EffectInit {

    /**
     * Entries use the same mod id as the block register, so their registry names share that
     * namespace.
     */
    public static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "tokyoghoulmod");

    // effects



    public static final RegistryObject<InvestigatorEffect> DOUJIMA_EFFECT = EFFECTS.register("doujima_effect", () -> new InvestigatorEffect(MobEffectCategory.BENEFICIAL, 0,
            -1, 0.6D, 35.0D, 14D, 5D, 7.0D, 1.8, 4D));

    /**
     * This entry and the one above share a class and the values 0.6, 35 and 1.8, and differ in the
     * rest: -1 versus -2, 14/5/7/4 versus 12/4/6/3.
     */
    public static final RegistryObject<InvestigatorEffect> FUEGUCHI_EFFECT = EFFECTS.register("fueguchi_effect", () -> new InvestigatorEffect(MobEffectCategory.BENEFICIAL, 0,
            -2, 0.6D, 35.0D, 12D, 4D, 6.0D, 1.8, 3D));




    /**
     * Each ghoul effect has its own value from 0 to 5 as the second int argument; the last two
     * ints also vary per entry, here 20 and 3000.
     */
    public static final RegistryObject<GhoulEffect> KANEKI_GHOUL_3_ACTIVE_EFFECT = EFFECTS.register("kaneki_ghoul_3_active_effect", () -> new GhoulEffect(MobEffectCategory.BENEFICIAL, 0,
            0, 2, 0.4, 30.0D, 12D, 4D, 6D, 1.6D, 20, 3000));


    public static final RegistryObject<GhoulEffect> KANEKI_GHOUL_4_ACTIVE_EFFECT = EFFECTS.register("kaneki_ghoul_4_active_effect", () -> new GhoulEffect(MobEffectCategory.BENEFICIAL, 0,
            1, 2, 0.8, 40.0D, 14D, 5D, 8D, 2D, 10, 5000));

    public static final RegistryObject<GhoulEffect> NISHIO_GHOUL_ACTIVE_EFFECT = EFFECTS.register("nishio_ghoul_active_effect", () -> new GhoulEffect(MobEffectCategory.BENEFICIAL, 0,
            2, 3, 0.6D, 35.0D, 14D, 5D, 7D, 1.8D, 20, 4000));


    public static final RegistryObject<GhoulEffect> KIRISHIMA_GHOUL_T_ACTIVE_EFFECT = EFFECTS.register("kirishima_ghoul_t_active_effect", () -> new GhoulEffect(MobEffectCategory.BENEFICIAL, 0,
            3, 0, 0.6D, 35.0D, 14D, 5D, 7D, 1.8D, 20, 4000));

    public static final RegistryObject<GhoulEffect> KIRISHIMA_GHOUL_A_ACTIVE_EFFECT = EFFECTS.register("kirishima_ghoul_a_active_effect", () -> new GhoulEffect(MobEffectCategory.BENEFICIAL, 0,
            4, 0, 0.9D, 40D, 16D, 6D, 8D, 2D, 15, 5000));


    public static final RegistryObject<GhoulEffect> TSUKIYAMA_GHOUL_ACTIVE_EFFECT = EFFECTS.register("tsukiyama_ghoul_active_effect", () -> new GhoulEffect(MobEffectCategory.BENEFICIAL, 0,
            5, 1, 0.7D, 40D, 18D, 7D, 8D, 2D, 15, 5000));

    /**
     * DEFENCE, NO_KNOCKBACK and DODGE are built with identical arguments from one class, so only
     * their registry entries tell them apart, and a check for one must compare against that
     * RegistryObject's own value.
     */
    public static final RegistryObject<DefenceEffect> DEFENCE = EFFECTS.register("defence", () -> new DefenceEffect(MobEffectCategory.BENEFICIAL, 0));

    public static final RegistryObject<DefenceEffect> NO_KNOCKBACK = EFFECTS.register("no_knockback", () -> new DefenceEffect(MobEffectCategory.BENEFICIAL, 0));
    public static final RegistryObject<DefenceEffect> DODGE = EFFECTS.register("dodge", () -> new DefenceEffect(MobEffectCategory.BENEFICIAL, 0));




}
