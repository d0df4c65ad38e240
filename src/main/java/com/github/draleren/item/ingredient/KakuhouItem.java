/*
 * Consumable ingredient whose tooltip shows a rate line and whose use is gated by ghoul state. Use
 * first needs a ghoul effect on the player, then a ghoul capability level below 10. Only then does
 * Item's own use run; otherwise the held stack is returned through m_19098_.
 */
package com.github.draleren.item.ingredient;

import com.github.draleren.capability.ghoul.GhoulCapability;
import com.github.draleren.util.TokyoGhoulUtils;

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

import org.jetbrains.annotations.Nullable;

public class KakuhouItem extends Item {
    /**
     * Suffix for the tooltip key. For example, rate "b" gives "text.tokyoghoulmod.rate_b".
     */
    private String rate = "";

    public KakuhouItem(Properties pProperties, String rate) {
        super(pProperties);
        this.rate = rate;
    }

    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
        pTooltipComponents.add(Component.m_237115_("text.tokyoghoulmod.rate_" + this.rate).m_130940_(ChatFormatting.GRAY));
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        if (!TokyoGhoulUtils.hasGhoulEffect(pPlayer)) {
            return InteractionResultHolder.m_19098_(pPlayer.m_21120_(pUsedHand));
        } else if (pPlayer.getCapability(GhoulCapability.INSTANCE).map((cap) -> {
            return cap.getLevel() >= 10;
        }).orElse(false)) {
            if (!pLevel.f_46443_) {
                pPlayer.m_5661_(Component.m_237113_("Max Level"), true);
            }

            return InteractionResultHolder.m_19098_(pPlayer.m_21120_(pUsedHand));
        } else {
            return super.m_7203_(pLevel, pPlayer, pUsedHand);
        }
    }
}
