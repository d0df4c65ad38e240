/*
 * Kagune item with RC type 2 that adds the gray "ken_kaneki" line ahead of the inherited tooltip
 * lines, which end with the RC type line.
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

public class KanekiKagune3Item extends AbstractKaguneItem {
    public KanekiKagune3Item(Properties pProperties) {
        super(pProperties);
        this.rcType = 2;
    }

    public void m_7373_(@NotNull ItemStack pStack, @Nullable Level pLevel, @NotNull List<Component> pTooltipComponents, @NotNull TooltipFlag pIsAdvanced) {
        // This is added before super, so the name line comes first. KanekiKagune4Item sets the
        // same type and key.
        pTooltipComponents.add(Component.m_237115_("text.tokyoghoulmod.ken_kaneki").m_130940_(ChatFormatting.GRAY));
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }
}
