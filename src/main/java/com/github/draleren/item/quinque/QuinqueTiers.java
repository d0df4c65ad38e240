/*
 * Defines two ForgeTier item tiers, DOUJIMA and FUEGUCHI. They are built from identical arguments:
 * the same numbers, the block tag key and the repair supplier. The two therefore behave alike even
 * though they are separate objects.
 */
package com.github.draleren.item.quinque;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.ForgeTier;

public class QuinqueTiers {
    /**
     * The tag key is made from the minecraft namespace and the path needs_diamond_tool, and the
     * repair supplier returns the same Ingredient constant on every call.
     */
    public static final Tier DOUJIMA = new ForgeTier(4, 1000, 9.0F, 0.0F, 15, TagKey.m_203882_(Registries.f_256747_, ResourceLocation.fromNamespaceAndPath("minecraft", "needs_diamond_tool")), () -> {
        return Ingredient.f_43901_;
    });
    public static final Tier FUEGUCHI = new ForgeTier(4, 1000, 9.0F, 0.0F, 15, TagKey.m_203882_(Registries.f_256747_, ResourceLocation.fromNamespaceAndPath("minecraft", "needs_diamond_tool")), () -> {
        return Ingredient.f_43901_;
    });
}
