/*
 * Starts a special attack on the server when a player sends this empty packet. handle checks the
 * sender's action capability. A player who is busy or still on attack cooldown is ignored.
 * Otherwise the player is marked busy with SPECIAL_ATTACK, given cooldowns a quarter as long as
 * the normal attack's, given an effect, and synced.
 */
package com.github.draleren.network.kaneki;

import com.github.draleren.capability.action.ActionCapability;
import com.github.draleren.capability.action.CooldownType;
import com.github.draleren.capability.action.GhoulAction;
import com.github.draleren.util.ActionUtils;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.network.NetworkEvent;

public class KanekiKagune4SpecialAttackPacket {
    LivingEntity ghoul;

    public KanekiKagune4SpecialAttackPacket(LivingEntity ghoul) {
        this.ghoul = ghoul;
    }

    public KanekiKagune4SpecialAttackPacket() {

    }

    public KanekiKagune4SpecialAttackPacket(FriendlyByteBuf friendlyByteBuf) {

    }

    /**
     * There are no fields to write, and decode returns a packet built with the no-argument
     * constructor.
     */
    public static void encode(KanekiKagune4SpecialAttackPacket pkt, FriendlyByteBuf buf) {

    }

    public static KanekiKagune4SpecialAttackPacket decode(FriendlyByteBuf buf) {
        return new KanekiKagune4SpecialAttackPacket();
    }

    public static void handle(KanekiKagune4SpecialAttackPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        // The work runs on the server's main thread through enqueueWork.
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player != null) {
                player.getCapability(ActionCapability.INSTANCE).ifPresent(cap -> {
                    // This shares the busy flag and the ATTACK cooldown with the normal attack, so
                    // either one blocks the other until it clears.
                    if (!cap.isBusy() && !cap.isOnCooldown(CooldownType.ATTACK)) {
                        cap.setBusy(true);
                        cap.setCurrentAction(GhoulAction.SPECIAL_ATTACK);
                        // The attack cooldown is 20 and the action lock 10, against 80 and 40 for
                        // the normal attack.
                        cap.setCooldown(CooldownType.ATTACK, 20);
                        cap.setCooldown(CooldownType.ACTION_LOCK, 10);
                        cap.setMaxCooldown(CooldownType.ATTACK, 10);
                        // The effect lasts 10 ticks at amplifier 1, the same as the action lock,
                        // with no ambient, visible or icon display.
                        player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 10, 1, false, false, false));
                        // Called last, so the sync reflects every value set above.
                        ActionUtils.sync(player);
                    }
                });
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
