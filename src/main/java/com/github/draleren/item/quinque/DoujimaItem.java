/*
 * Quinque whose use spawns a chain of seven server-side fragment entities as a timed attack; the
 * first fragment is attached to the player and each later one to the fragment before it. The
 * player's action capability gates the attack: it must be neither busy nor on ATTACK cooldown, and
 * it is then marked busy, given a current action and cooldowns, and synced. The value of m_6144_()
 * picks the mode. One is a normal attack whose fragments, effects and action lock all use 30 and
 * deal 6 damage. The other is a special attack using 10, dealing 9, that can also move the player
 * along lookVec. The inherited use logic runs afterwards in every case.
 */
package com.github.draleren.item.quinque;

import com.github.draleren.capability.action.ActionCapability;
import com.github.draleren.capability.action.CooldownType;
import com.github.draleren.capability.action.GhoulAction;
import com.github.draleren.entity.quinque.DoujimaEntity;
import com.github.draleren.entity.quinque.DoujimaExtendableEntity;
import com.github.draleren.init.EffectInit;
import com.github.draleren.init.EntityInit;
import com.github.draleren.item.quinque.renderer.DoujimaRenderer;
import com.github.draleren.util.ActionUtils;
import com.github.draleren.util.DoujimaUtils;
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
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DoujimaItem extends AbstractQuinqueItem {

    public DoujimaItem(Tier tier, int attackDamageModifier, float attackSpeedModifier, Item.Properties properties) {
        super(tier, attackDamageModifier, attackSpeedModifier, properties);
        // The base class reads these later: rcType in the tooltip, and effect in the per-tick
        // hook, where a non-null effect is what enables the investigator effect.
        rcType = 1;
        effect = EffectInit.DOUJIMA_EFFECT.get();
    }

    @Override
    public @NotNull InteractionResultHolder<ItemStack> m_7203_(@NotNull Level level, @NotNull Player player,
            @NotNull InteractionHand usedHand) {
        // Only a ServerPlayer without a ghoul effect can start an attack; any other player goes
        // straight to super, which refuses a ghoul.
        if (player instanceof ServerPlayer serverPlayer && !TokyoGhoulUtils.hasGhoulEffect(player)) {
            serverPlayer.getCapability(ActionCapability.INSTANCE).ifPresent(cap -> {
                // setBusy(true) runs before any fragment is created, so a repeated use while the
                // capability stays busy skips this whole block; nothing in this method clears
                // busy.
                if (!cap.isBusy() && !cap.isOnCooldown(CooldownType.ATTACK)) {
                    cap.setBusy(true);

                    ServerLevel serverLevel = serverPlayer.m_284548_();

                    // m_6144_() false selects the normal attack; true selects the special attack
                    // in the else branch.
                    if (!player.m_6144_()) {
                        // Each fragment is attached to the previous one
                        DoujimaEntity previous = DoujimaUtils.createFragment(
                                EntityInit.DOUJIMA_ENTITY.get().m_20615_(serverLevel),
                                serverLevel, player, player, 0, 0, true, true, false);
                        // Lifetime is an absolute value, the m_46467_() reading plus 30; for
                        // example, 1000 becomes 1030, the same 30 used for the effects and the
                        // ACTION_LOCK cooldown below.
                        previous.setLifeTime(serverLevel.m_46467_() + 30);
                        previous.setAttackDamage(6);
                        previous.setKnockback(0.2f);
                        // Only the first two fragments of the chain get setAttackAttribute(0); the
                        // later five set no attack attribute.
                        previous.setAttackAttribute(0);

                        // Passing previous as the attach target links this fragment to the first
                        // one; reassigning previous each time builds the chain link by link, so
                        // creation order is chain order.
                        previous = DoujimaUtils.createFragment(
                                EntityInit.DOUJIMA_EXTENDABLE_ENTITY.get().m_20615_(serverLevel), serverLevel, player,
                                previous, 0, 0, true, true, false);
                        previous.setScale(0.6f);
                        // createFragment's result is held as a DoujimaEntity, so the extendable
                        // subtype has to be recovered with instanceof before it can be flagged as
                        // a normal attack.
                        if (previous instanceof DoujimaExtendableEntity extendable)
                            extendable.setNormalAttacking(true);
                        previous.setLifeTime(serverLevel.m_46467_() + 30);
                        previous.setAttackDamage(6);
                        previous.setKnockback(0.2f);
                        previous.setAttackAttribute(0);

                        previous = DoujimaUtils.createFragment(EntityInit.DOUJIMA_ENTITY.get().m_20615_(serverLevel),
                                serverLevel, player, previous, 0, 0, true, true, false);
                        // Scales along the chain are default, 0.6, 0.9, then default for the last
                        // four.
                        previous.setScale(0.9f);
                        previous.setLifeTime(serverLevel.m_46467_() + 30);
                        previous.setAttackDamage(6);
                        previous.setKnockback(0.2f);

                        previous = DoujimaUtils.createFragment(EntityInit.DOUJIMA_ENTITY.get().m_20615_(serverLevel),
                                serverLevel, player, previous, 0, 0, true, true, false);
                        previous.setLifeTime(serverLevel.m_46467_() + 30);
                        previous.setAttackDamage(6);
                        previous.setKnockback(0.2f);

                        previous = DoujimaUtils.createFragment(EntityInit.DOUJIMA_ENTITY.get().m_20615_(serverLevel),
                                serverLevel, player, previous, 0, 0, true, true, false);
                        previous.setLifeTime(serverLevel.m_46467_() + 30);
                        previous.setAttackDamage(6);
                        previous.setKnockback(0.2f);

                        previous = DoujimaUtils.createFragment(EntityInit.DOUJIMA_ENTITY.get().m_20615_(serverLevel),
                                serverLevel, player, previous, 0, 0, true, true, false);
                        previous.setLifeTime(serverLevel.m_46467_() + 30);
                        previous.setAttackDamage(6);
                        previous.setKnockback(0.2f);

                        previous = DoujimaUtils.createFragment(EntityInit.DOUJIMA_ENTITY.get().m_20615_(serverLevel),
                                serverLevel, player, previous, 0, 0, true, true, false);
                        previous.setLifeTime(serverLevel.m_46467_() + 30);
                        previous.setAttackDamage(6);
                        previous.setKnockback(0.2f);

                        // All three effects last 30, the same span as the fragment lifetimes; the
                        // three false flags are the ambient, visible and icon arguments of
                        // MobEffectInstance.
                        player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 30, 1, false, false, false));
                        player.m_7292_(new MobEffectInstance(EffectInit.DEFENCE.get(), 30, 0, false, false, false));
                        player.m_7292_(new MobEffectInstance(EffectInit.NO_KNOCKBACK.get(), 30, 0, false, false, false));
                        // The action and cooldowns are written only after every fragment exists,
                        // and ActionUtils.sync below sends the final state once for either branch.
                        cap.setCurrentAction(GhoulAction.NORMAL_ATTACK);
                        cap.setCooldown(CooldownType.ATTACK, 60);
                        cap.setCooldown(CooldownType.ACTION_LOCK, 30);
                        cap.setMaxCooldown(CooldownType.ATTACK, 30);
                    } else {
                        // The push happens only when m_20096_() is true; otherwise the special
                        // attack still spawns its fragments without moving the player.
                        if (serverPlayer.m_20096_()) {
                            Vec3 lookVec = serverPlayer.m_20154_().m_82490_(2.7);
                            // Only the x and z parts of lookVec are kept and y is replaced by 0,
                            // so the vector handed to m_20256_ has no vertical part whatever
                            // lookVec's y is.
                            serverPlayer.m_20256_(new Vec3(lookVec.f_82479_, 0, lookVec.f_82481_));
                            serverPlayer.f_19864_ = true;
                        }

                        DoujimaEntity previous = DoujimaUtils.createFragment(
                                EntityInit.DOUJIMA_ENTITY.get().m_20615_(serverLevel),
                                serverLevel, player, player, 0, 0, true, true, false);
                        // The special attack uses 10 instead of 30 for lifetimes, effects and
                        // ACTION_LOCK, with damage 9 and knockback 0.3 instead of 6 and 0.2; the
                        // chain length, scales and attach order are the same.
                        previous.setLifeTime(serverLevel.m_46467_() + 10);
                        previous.setAttackDamage(9);
                        previous.setKnockback(0.3f);
                        previous.setAttackAttribute(0);

                        previous = DoujimaUtils.createFragment(
                                EntityInit.DOUJIMA_EXTENDABLE_ENTITY.get().m_20615_(serverLevel), serverLevel, player,
                                previous, 0, 0, true, true, false);
                        previous.setScale(0.6f);
                        // Same instanceof recovery as the normal branch, but this fragment is
                        // flagged as a special attack.
                        if (previous instanceof DoujimaExtendableEntity extendable)
                            extendable.setSpecialAttacking(true);
                        previous.setLifeTime(serverLevel.m_46467_() + 10);
                        previous.setAttackDamage(9);
                        previous.setKnockback(0.3f);
                        previous.setAttackAttribute(0);

                        previous = DoujimaUtils.createFragment(EntityInit.DOUJIMA_ENTITY.get().m_20615_(serverLevel),
                                serverLevel, player, previous, 0, 0, true, true, false);
                        previous.setScale(0.9f);
                        previous.setLifeTime(serverLevel.m_46467_() + 10);
                        previous.setAttackDamage(9);
                        previous.setKnockback(0.3f);

                        previous = DoujimaUtils.createFragment(EntityInit.DOUJIMA_ENTITY.get().m_20615_(serverLevel),
                                serverLevel, player, previous, 0, 0, true, true, false);
                        previous.setLifeTime(serverLevel.m_46467_() + 10);
                        previous.setAttackDamage(9);
                        previous.setKnockback(0.3f);

                        previous = DoujimaUtils.createFragment(EntityInit.DOUJIMA_ENTITY.get().m_20615_(serverLevel),
                                serverLevel, player, previous, 0, 0, true, true, false);
                        previous.setLifeTime(serverLevel.m_46467_() + 10);
                        previous.setAttackDamage(9);
                        previous.setKnockback(0.3f);

                        previous = DoujimaUtils.createFragment(EntityInit.DOUJIMA_ENTITY.get().m_20615_(serverLevel),
                                serverLevel, player, previous, 0, 0, true, true, false);
                        previous.setLifeTime(serverLevel.m_46467_() + 10);
                        previous.setAttackDamage(9);
                        previous.setKnockback(0.3f);

                        previous = DoujimaUtils.createFragment(EntityInit.DOUJIMA_ENTITY.get().m_20615_(serverLevel),
                                serverLevel, player, previous, 0, 0, true, true, false);
                        previous.setLifeTime(serverLevel.m_46467_() + 10);
                        previous.setAttackDamage(9);
                        previous.setKnockback(0.3f);

                        player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 10, 1, false, false, false));
                        player.m_7292_(new MobEffectInstance(EffectInit.DEFENCE.get(), 10, 0, false, false, false));
                        player.m_7292_(new MobEffectInstance(EffectInit.NO_KNOCKBACK.get(), 10, 0, false, false, false));

                        // The ATTACK cooldown here is 20 with ACTION_LOCK 10, against 60 and 30
                        // for the normal attack.
                        cap.setCurrentAction(GhoulAction.SPECIAL_ATTACK);
                        cap.setCooldown(CooldownType.ATTACK, 20);
                        cap.setCooldown(CooldownType.ACTION_LOCK, 10);
                        cap.setMaxCooldown(CooldownType.ATTACK, 10);
                    }

                    // Runs once per accepted use, after either branch, so the updated busy flag,
                    // action and cooldowns are sent in one go.
                    ActionUtils.sync(serverPlayer);
                }
            });
        }
        // super is reached in every case, including after a started attack; for a ServerPlayer
        // without a ghoul effect it falls through to SwordItem's handling.
        return super.m_7203_(level, player, usedHand);
    }

    @Override
    public void m_7373_(@NotNull ItemStack stack, @Nullable Level level,
            @NotNull List<Component> tooltipComponents, @NotNull TooltipFlag isAdvanced) {
        // This line is added before the parent's, so it appears above whatever SwordItem adds and
        // above the RC type line that AbstractQuinqueItem appends last.
        tooltipComponents.add(Component.m_237115_("text.tokyoghoulmod.doujima").m_130940_(ChatFormatting.GRAY));
        super.m_7373_(stack, level, tooltipComponents, isAdvanced);
    }

    /**
     * Hands DoujimaRenderer to the item, which draws its GUI and in-hand models.
     */
    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        // A fresh DoujimaRenderer is built on each getCustomRenderer call.
        consumer.accept(new IClientItemExtensions() {
            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                return new DoujimaRenderer();
            }
        });
    }
}
