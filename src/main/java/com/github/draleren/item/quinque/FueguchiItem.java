/*
 * Quinque whose use spawns a two-part fragment chain on the server. An origin fragment is attached
 * to the player, and an extendable fragment is attached to that origin, which creates its tip and
 * starts a normal attack. Unlike DoujimaItem there is no second mode, so every accepted use runs
 * the same sequence. The action capability gates and records the attack in the same order as
 * DoujimaItem: busy flag first, cooldowns last, then a sync. The inherited use logic runs
 * afterwards.
 */
package com.github.draleren.item.quinque;

import com.github.draleren.capability.action.ActionCapability;
import com.github.draleren.capability.action.CooldownType;
import com.github.draleren.capability.action.GhoulAction;
import com.github.draleren.entity.quinque.FueguchiEntity;
import com.github.draleren.entity.quinque.FueguchiExtendableEntity;
import com.github.draleren.init.EffectInit;
import com.github.draleren.init.EntityInit;
import com.github.draleren.item.quinque.renderer.FueguchiRenderer;
import com.github.draleren.util.ActionUtils;
import com.github.draleren.util.FueguchiUtils;
import com.github.draleren.util.TokyoGhoulUtils;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FueguchiItem extends AbstractQuinqueItem {

    public FueguchiItem(Tier tier, int attackDamageModifier, float attackSpeedModifier, Item.Properties properties) {
        super(tier, attackDamageModifier, attackSpeedModifier, properties);
        // AbstractQuinqueItem reads these later, rcType for the tooltip and effect for the
        // per-tick investigator effect.
        rcType = 2;
        effect = EffectInit.FUEGUCHI_EFFECT.get();
    }

    @Override
    public @NotNull InteractionResultHolder<ItemStack> m_7203_(@NotNull Level level, @NotNull Player player,
            @NotNull InteractionHand usedHand) {
        // Only a ServerPlayer without a ghoul effect can start an attack; any other player goes
        // straight to super, which refuses a ghoul.
        if (player instanceof ServerPlayer serverPlayer && !TokyoGhoulUtils.hasGhoulEffect(player)) {
            serverPlayer.getCapability(ActionCapability.INSTANCE).ifPresent(cap -> {
                if (!cap.isBusy() && !cap.isOnCooldown(CooldownType.ATTACK)) {
                    // Marking busy before spawning means a repeat use while busy fails the isBusy
                    // check and spawns nothing.
                    cap.setBusy(true);

                    ServerLevel serverLevel = serverPlayer.m_284548_();

                    FueguchiEntity previous = FueguchiUtils.createFragment(
                            EntityInit.FUEGUCHI_ORIGIN_ENTITY.get().m_20615_(serverLevel),
                            serverLevel, player, player, 0, 0, true, true, false);
                    // Lifetime is absolute: the m_46467_() reading plus 40; for example, 500
                    // becomes 540, the same 40 given to ACTION_LOCK and the max ATTACK cooldown.
                    previous.setLifeTime(serverLevel.m_46467_() + 40);
                    previous.setAttackAttribute(0);

                    // The extendable fragment is attached to the origin
                    previous = FueguchiUtils.createFragment(EntityInit.FUEGUCHI_EXTENDABLE_ENTITY.get().m_20615_(serverLevel), serverLevel, player,
                            previous, 0, 0, true, true, false);
                    previous.setScale(0.6f);

                    // The variable is typed FueguchiEntity, so instanceof recovers the extendable
                    // subtype; createTip is called on it before normalAttack.
                    if (previous instanceof FueguchiExtendableEntity extendable) {
                        extendable.createTip();
                        extendable.normalAttack();
                    }

                    previous.setLifeTime(serverLevel.m_46467_() + 40);
                    previous.setAttackAttribute(0);

                    // This effect lasts 30, shorter than the 40 used for the fragments.
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 30, 1, false, false, false));

                    cap.setCurrentAction(GhoulAction.NORMAL_ATTACK);
                    // ATTACK is set to 80, twice the ACTION_LOCK of 40.
                    cap.setCooldown(CooldownType.ATTACK, 80);
                    cap.setCooldown(CooldownType.ACTION_LOCK, 40);
                    cap.setMaxCooldown(CooldownType.ATTACK, 40);

                    // One sync after all capability writes sends busy, action and cooldowns
                    // together.
                    ActionUtils.sync(serverPlayer);
                }
            });
        }

        // Reached for every player; for a ServerPlayer with no ghoul effect it falls through to
        // SwordItem after the attack above has started.
        return super.m_7203_(level, player, usedHand);
    }

    @Override
    public void m_7373_(@NotNull ItemStack stack, @Nullable Level level,
            @NotNull List<Component> tooltipComponents, @NotNull TooltipFlag isAdvanced) {
        // Added before the parent's lines, so it sits above the RC type line that
        // AbstractQuinqueItem appends.
        tooltipComponents.add(Component.m_237115_("text.tokyoghoulmod.fueguchi").m_130940_(ChatFormatting.GRAY));
        super.m_7373_(stack, level, tooltipComponents, isAdvanced);
    }

    /**
     * Hands FueguchiRenderer to the item, which draws its GUI and in-hand models.
     */
    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                return new FueguchiRenderer();
            }
        });
    }
}
