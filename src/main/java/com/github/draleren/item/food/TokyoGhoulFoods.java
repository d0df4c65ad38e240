/*
 * Shared food definitions and flesh checks for the mod's items. The two flesh profiles set plain
 * builder values. Each kagune profile sets zero on its first two builder values and attaches one
 * ghoul-active effect from EffectInit, while KAKUHOU carries no effect. The two static predicates
 * group the raw and the cooked flesh items from ItemInit, so callers can test a stack with one
 * call instead of four.
 */
package com.github.draleren.item.food;

import com.github.draleren.init.EffectInit;
import com.github.draleren.init.ItemInit;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;

public class TokyoGhoulFoods {
    /**
     * Cooked flesh on the next line uses 8 and 0.8f where raw uses 3 and 0.3f. Both chain the same
     * two argument-free builder calls before building.
     */
    public static final FoodProperties HUMAN_FLESH = new FoodProperties.Builder().m_38760_(3).m_38758_(0.3f).m_38765_().m_38757_().m_38767_();
    public static final FoodProperties COOKED_HUMAN_FLESH = new FoodProperties.Builder().m_38760_(8).m_38758_(0.8f).m_38765_().m_38757_().m_38767_();

    /**
     * The effect is passed as a supplier, so EffectInit's entry is read with get() only when the
     * supplier is called, not when this class initializes. The arguments are duration -1,
     * amplifier 0 and flags false, false, true. The trailing 1 is the chance, so every time the
     * food is eaten the effect is applied.
     */
    public static final FoodProperties KANEKI_KAGUNE_3 = new FoodProperties.Builder().m_38760_(0).m_38758_(0f)
            .effect(() -> new MobEffectInstance(EffectInit.KANEKI_GHOUL_3_ACTIVE_EFFECT.get(),
                    -1, 0, false, false, true), 1)
            .m_38765_().m_38767_();

    public static final FoodProperties KANEKI_KAGUNE_4 = new FoodProperties.Builder().m_38760_(0).m_38758_(0f)
            .effect(() -> new MobEffectInstance(EffectInit.KANEKI_GHOUL_4_ACTIVE_EFFECT.get(),
                    -1, 0, false, false, true), 1)
            .m_38765_().m_38767_();

    public static final FoodProperties NISHIO_KAGUNE = new FoodProperties.Builder().m_38760_(0).m_38758_(0f)
            .effect(() -> new MobEffectInstance(EffectInit.NISHIO_GHOUL_ACTIVE_EFFECT.get(),
                    -1, 0, false, false, true), 1)
            .m_38765_().m_38767_();

    public static final FoodProperties KIRISHIMA_KAGUNE_A = new FoodProperties.Builder().m_38760_(0).m_38758_(0f)
            .effect(() -> new MobEffectInstance(EffectInit.KIRISHIMA_GHOUL_A_ACTIVE_EFFECT.get(),
                    -1, 0, false, false, true), 1)
            .m_38765_().m_38767_();

    public static final FoodProperties KIRISHIMA_KAGUNE_T = new FoodProperties.Builder().m_38760_(0).m_38758_(0f)
            .effect(() -> new MobEffectInstance(EffectInit.KIRISHIMA_GHOUL_T_ACTIVE_EFFECT.get(),
                    -1, 0, false, false, true), 1)
            .m_38765_().m_38767_();

    public static final FoodProperties TSUKIYAMA_KAGUNE = new FoodProperties.Builder().m_38760_(0).m_38758_(0f)
            .effect(() -> new MobEffectInstance(EffectInit.TSUKIYAMA_GHOUL_ACTIVE_EFFECT.get(),
                    -1, 0, false, false, true), 1)
            .m_38765_().m_38767_();

    /**
     * Same zeroed values as the kagune profiles but with no effect attached.
     */
    public static final FoodProperties KAKUHOU = new FoodProperties.Builder().m_38760_(0).m_38758_(0f).m_38765_().m_38767_();

    /**
     * True when the stack passes m_150930_ for any of the four raw flesh items. The checks
     * short-circuit, so later registry entries are not read once one matches.
     */
    public static boolean isRawHumanFlesh(ItemStack itemStack) {
        return itemStack.m_150930_(ItemInit.HUMAN_FLESH.get()) ||
                itemStack.m_150930_(ItemInit.EVIL_HUMAN_FLESH.get()) ||
                itemStack.m_150930_(ItemInit.EVIL_HUMAN_FLESH_BLUE.get()) ||
                itemStack.m_150930_(ItemInit.WITCH_FLESH.get());
    }

    /**
     * Mirrors the raw check for the four cooked counterparts; a stack can satisfy at most one of
     * the two predicates.
     */
    public static boolean isCookedHumanFlesh(ItemStack itemStack) {
        return itemStack.m_150930_(ItemInit.COOKED_HUMAN_FLESH.get()) ||
                itemStack.m_150930_(ItemInit.COOKED_EVIL_HUMAN_FLESH.get()) ||
                itemStack.m_150930_(ItemInit.COOKED_EVIL_HUMAN_FLESH_BLUE.get()) ||
                itemStack.m_150930_(ItemInit.COOKED_WITCH_FLESH.get());
    }
}
