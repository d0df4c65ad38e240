/*
 * Base for kagune items whose finishing step resets a player's ghoul state and then refills RC.
 * Before the inherited finish runs, a server player is deactivated and loses ghoul and
 * investigator effects. After it, the entity goes through m_21153_ with m_21233_, and each
 * GhoulEffect it then holds triggers an RC refill and sync. Subclasses only set rcType and prepend
 * their own tooltip line.
 */
package com.github.draleren.item.kagune;

import com.github.draleren.capability.rc.RCCapability;
import com.github.draleren.effect.GhoulEffect;
import com.github.draleren.util.RCUtils;
import com.github.draleren.util.TokyoGhoulUtils;

import java.util.Collection;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AbstractKaguneItem extends Item {
    /**
     * A char starting at 255. Every subclass constructor shown overwrites it with a value from 0
     * to 3 before any tooltip reads it.
     */
    protected char rcType = 255; // RC Type

    public AbstractKaguneItem(Properties pProperties) {
        super(pProperties);
    }

    public void m_7373_(@NotNull ItemStack pStack, @Nullable Level pLevel, @NotNull List<Component> pTooltipComponents, @NotNull TooltipFlag pIsAdvanced) {
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
        pTooltipComponents.add(TokyoGhoulUtils.getRcTypeToolTip(this.rcType));
    }

    @NotNull
    public ItemStack m_5922_(@NotNull ItemStack pStack, @NotNull Level pLevel, @NotNull LivingEntity pLivingEntity) {
        if (!pLevel.f_46443_ && pLivingEntity instanceof ServerPlayer player) {
            TokyoGhoulUtils.deactivatePlayer(player);
            // Removal happens before super, so any effect the inherited finish grants survives and
            // is seen by the loop below.
            TokyoGhoulUtils.removeGhoulEffect(player);
            TokyoGhoulUtils.removeInvestigatorEffect(player);
        }

        ItemStack result = super.m_5922_(pStack, pLevel, pLivingEntity);
        if (!pLevel.f_46443_) {
            pLivingEntity.m_21153_(pLivingEntity.m_21233_());
            Collection<MobEffectInstance> effects = TokyoGhoulUtils.getGhoulEffect(pLivingEntity);
            // Only a ServerPlayer had its effects cleared above, but any entity reaches this loop.
            // With two GhoulEffect instances, max RC and RC are both set to getMaxRC and synced
            // twice.
            for (MobEffectInstance instance : effects) {
                if (instance.m_19544_() instanceof GhoulEffect) {
                    pLivingEntity.getCapability(RCCapability.INSTANCE).ifPresent((rcData) -> {
                        rcData.setMaxRC(RCUtils.getMaxRC(pLivingEntity));
                        rcData.setRC(RCUtils.getMaxRC(pLivingEntity));
                        RCUtils.sync(pLivingEntity);
                    });
                }
            }
        }
        return result;
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return super.m_7203_(level, player, hand);
    }
}
