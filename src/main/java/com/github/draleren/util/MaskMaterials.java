/*
 * Supplies one ArmorMaterial behaviour for five mask instances, which differ only in their name
 * string.
 */
package com.github.draleren.util;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;

import org.jetbrains.annotations.NotNull;

public class MaskMaterials implements ArmorMaterial {
    public static final MaskMaterials KANEKI_MASK = new MaskMaterials("kaneki");
    public static final MaskMaterials KIRISHIMA_T_MASK = new MaskMaterials("kirishima_t");
    public static final MaskMaterials KIRISHIMA_A_MASK = new MaskMaterials("kirishima_a");
    public static final MaskMaterials KIRISHIMA_A_2_MASK = new MaskMaterials("kirishima_a_2");
    public static final MaskMaterials TSUKIYAMA_MASK = new MaskMaterials("tsukiyama");
    /**
     * The suffix that m_6082_ places after the tokyoghoulmod namespace.
     */
    private String name = "";

    public MaskMaterials(String name){
        this.name = name;
    }

    /**
     * Both per-type lookups ignore the ArmorItem.Type and return 1 for every slot.
     */
    @Override
    public int m_266425_(ArmorItem.Type type) {
        return 1;
    }

    @Override
    public int m_7366_(ArmorItem.Type type) {
        return 1;
    }

    /**
     * Returns 0 for every mask, whichever instance is asked.
     */
    @Override
    public int m_6646_() {
        return 0;
    }

    @Override
    public @NotNull SoundEvent m_7344_() {
        return SoundEvents.f_11678_;
    }

    @Override
    public @NotNull Ingredient m_6230_() {
        return Ingredient.m_43929_(Items.f_41852_);
    }

    /**
     * Adds the mod namespace in front of the name, so KIRISHIMA_T_MASK yields
     * "tokyoghoulmod:kirishima_t".
     */
    @Override
    public @NotNull String m_6082_() {
        return "tokyoghoulmod:" + name;
    }

    /**
     * m_6651_ and m_6649_ both return 0 for all five masks.
     */
    @Override
    public float m_6651_() {
        return 0;
    }

    @Override
    public float m_6649_() {
        return 0;
    }
}
