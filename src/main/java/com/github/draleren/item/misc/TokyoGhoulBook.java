/*
 * Single-use item that hands out one of four ItemInit items at random when used. The roll and the
 * reward happen only when level.f_46443_ is false. The same flag is passed into the returned
 * result holder, and the tooltip adds one gray line before the parent's.
 */
package com.github.draleren.item.misc;

import com.github.draleren.init.ItemInit;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TokyoGhoulBook extends Item {

    public TokyoGhoulBook(Properties properties) {
        super(properties);
    }

    @Override
    public @NotNull InteractionResultHolder<ItemStack> m_7203_(@NotNull Level level, @NotNull Player player,
            @NotNull InteractionHand usedHand) {
        ItemStack stack = player.m_21120_(usedHand);

        if (!level.f_46443_) {
            // The float is split into four bands at 0.25, 0.5 and 0.75; for example, 0.6 fails the
            // first two tests and lands on KANEKI_KAGUNE_3_ITEM.
            float random = level.f_46441_.m_188501_();
            ItemStack reward;
            if (random < 0.25)
                reward = new ItemStack(ItemInit.KIRISHIMA_KAGUNE_T_ITEM.get());
            else if (random < 0.5)
                reward = new ItemStack(ItemInit.NISHIO_KAGUNE_ITEM.get());
            else if (random < 0.75)
                reward = new ItemStack(ItemInit.KANEKI_KAGUNE_3_ITEM.get());
            else
                reward = new ItemStack(ItemInit.DOUJIMA_ITEM.get());

            // When m_36054_ returns false, the reward is handed to m_36176_ instead.
            if (!player.m_150109_().m_36054_(reward))
                player.m_36176_(reward, false);

            // m_41774_(1) is applied to the held stack only in this branch, once per roll.
            stack.m_41774_(1);
        }

        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltipComponents,
            TooltipFlag isAdvanced) {
        tooltipComponents.add(Component.m_237115_("text.tokyoghoulmod.start").m_130940_(ChatFormatting.GRAY));
        super.m_7373_(stack, level, tooltipComponents, isAdvanced);
    }
}
