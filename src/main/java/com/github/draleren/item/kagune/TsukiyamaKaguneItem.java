/*
 * Kagune item with RC type 1 that adds the gray "shuu_tsukiyama" line ahead of the inherited
 * tooltip lines.
 */
package com.github.draleren.item.kagune;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TsukiyamaKaguneItem extends AbstractKaguneItem {
    public TsukiyamaKaguneItem(Properties pProperties) {
        super(pProperties);
        // No other kagune item shown uses type 1.
        this.rcType = 1;
    }

    public void m_7373_(@NotNull ItemStack pStack, @Nullable Level pLevel, @NotNull List<Component> pTooltipComponents, @NotNull TooltipFlag pIsAdvanced) {
        // This is added before super, so the name line comes first and the RC type line last.
        pTooltipComponents.add(Component.m_237115_("text.tokyoghoulmod.shuu_tsukiyama").m_130940_(ChatFormatting.GRAY));
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }
}
