/*
 * Armor piece that reports itself as not damageable. It puts one gray tooltip line, keyed by the
 * name given at construction, ahead of whatever lines ArmorItem adds.
 */
package com.github.draleren.item.armor;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class MaskItem extends ArmorItem {
    private String name = "";

    public MaskItem(ArmorMaterial pMaterial, Type pType, Properties pProperties, String name) {
        super(pMaterial, pType, pProperties);
        this.name = name;
    }

    /**
     * Returns false for every stack, so durability loss does not apply to masks.
     */
    public boolean isDamageable(ItemStack stack) {
        return false;
    }

    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        // This runs before the super call, so the name line sits above the armor lines. For
        // example, name "x" gives key "text.tokyoghoulmod.x".
        pTooltipComponents.add(Component.m_237115_("text.tokyoghoulmod." + this.name).m_130940_(ChatFormatting.GRAY));
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }
}
