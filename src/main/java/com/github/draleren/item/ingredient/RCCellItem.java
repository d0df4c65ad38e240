/*
 * Ingredient tied to one RC type number that can be used only by a player carrying a matching
 * ghoul effect. Use walks the player's ghoul effects looking for a GhoulEffect whose RC type
 * equals the cell's. It then blocks at capability level 10 or more with a "Max Level" message, and
 * otherwise hands off to Item's own use.
 */
package com.github.draleren.item.ingredient;

import com.github.draleren.capability.ghoul.GhoulCapability;
import com.github.draleren.effect.GhoulEffect;
import com.github.draleren.util.TokyoGhoulUtils;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class RCCellItem extends Item {
    /**
     * Stays -1 only until the constructor stores the type passed in. It is compared by int
     * equality with GhoulEffect.getRcType().
     */
    private int rcType = -1;

    public RCCellItem(Properties pProperties, int rcType) {
        super(pProperties);
        this.rcType = rcType;
    }

    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
        pTooltipComponents.add(TokyoGhoulUtils.getRcTypeToolTip(this.rcType));
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        if (TokyoGhoulUtils.hasGhoulEffect(pPlayer) &&
                !TokyoGhoulUtils.getGhoulEffect(pPlayer).stream().noneMatch((mobEffectInstance) -> {
                    MobEffect mobEffect = mobEffectInstance.m_19544_();
                    if (mobEffect instanceof GhoulEffect effect) {
                        return effect.getRcType() == this.rcType;
                    } else {
                        return false;
                    }
                })) {
            // A missing capability counts as below the cap, so use continues to super.
            if (pPlayer.getCapability(GhoulCapability.INSTANCE).map((cap) -> {
                return cap.getLevel() >= 10;
            }).orElse(false)) {
                if (!pLevel.f_46443_) {
                    pPlayer.m_5661_(Component.m_237113_("Max Level"), true);
                }

                return InteractionResultHolder.m_19098_(pPlayer.m_21120_(pUsedHand));
            } else {
                return super.m_7203_(pLevel, pPlayer, pUsedHand);
            }
        } else {
            return InteractionResultHolder.m_19098_(pPlayer.m_21120_(pUsedHand));
        }
    }
}
