/*
 * Server-side handler for a packet with no payload that asks for a normal attack. If the sender
 * has the action capability, is not busy and has no ATTACK cooldown running, it marks the player
 * busy in NORMAL_ATTACK, starts the attack and action-lock timers, applies a short hidden effect
 * and syncs the capability to that player's client. Any other request is ignored.
 */
package com.github.draleren.network.tsukiyama;

import com.github.draleren.capability.action.ActionCapability;
import com.github.draleren.capability.action.CooldownType;
import com.github.draleren.capability.action.GhoulAction;
import com.github.draleren.util.ActionUtils;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraftforge.network.NetworkEvent;

public class TsukiyamaKaguneAttackPacket {
    public TsukiyamaKaguneAttackPacket() {
    }

    public TsukiyamaKaguneAttackPacket(FriendlyByteBuf friendlyByteBuf) {
    }

    public static void encode(TsukiyamaKaguneAttackPacket pkt, FriendlyByteBuf buf) {
    }

    public static TsukiyamaKaguneAttackPacket decode(FriendlyByteBuf buf) {
        return new TsukiyamaKaguneAttackPacket();
    }

    public static void handle(TsukiyamaKaguneAttackPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player != null) {
                player.getCapability(ActionCapability.INSTANCE).ifPresent(cap -> {
                    // Both checks must pass. A request made while busy or cooling down changes
                    // nothing and sends no sync.
                    if (!cap.isBusy() && !cap.isOnCooldown(CooldownType.ATTACK)) {
                        cap.setBusy(true);
                        cap.setCurrentAction(GhoulAction.NORMAL_ATTACK);
                        cap.setCooldown(CooldownType.ATTACK, 60);
                        cap.setCooldown(CooldownType.ACTION_LOCK, 30);
                        cap.setMaxCooldown(CooldownType.ATTACK, 30);
                        // Amplifier 1 is effect level 2, and the three false flags mean not
                        // ambient, no particles and no icon. The 30-tick duration lasts 1.5
                        // seconds at 20 ticks per second.
                        player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 30, 1, false, false, false));
                        // The sync comes last so the client gets the state with every field
                        // already set.
                        ActionUtils.sync(player);
                    }
                });
            }
        });
        ctx.get().setPacketHandled(true);
    }

}
