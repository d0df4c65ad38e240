/*
 * Handles a payload-free request to start a special attack on the server thread. If the player's
 * action capability is present, it checks that the player is neither busy nor on attack cooldown,
 * marks them busy, sets the action and its timers, applies a hidden effect and syncs.
 */
package com.github.draleren.network.kirishima;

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

public class KirishimaKaguneASpecialAttackPacket {
    public KirishimaKaguneASpecialAttackPacket(){}

    public KirishimaKaguneASpecialAttackPacket(FriendlyByteBuf buf){}

    public static void encode(KirishimaKaguneASpecialAttackPacket pkt, FriendlyByteBuf buf){}

    public static KirishimaKaguneASpecialAttackPacket decode(FriendlyByteBuf buf){
        return new KirishimaKaguneASpecialAttackPacket();
    }

    public static void handle(KirishimaKaguneASpecialAttackPacket pkt, Supplier<NetworkEvent.Context> ctx){
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if(player != null){
                player.getCapability(ActionCapability.INSTANCE).ifPresent(cap -> {
                    // Shares the busy flag and ATTACK cooldown with the normal attack, so either
                    // attack blocks the other.
                    if(cap.isBusy() || cap.isOnCooldown(CooldownType.ATTACK)) return;

                    cap.setBusy(true);
                    cap.setCurrentAction(GhoulAction.SPECIAL_ATTACK);
                    cap.setCooldown(CooldownType.ATTACK, 120);
                    cap.setCooldown(CooldownType.ACTION_LOCK, 60);
                    cap.setMaxCooldown(CooldownType.ATTACK, 60);
                    // Duration 60 ticks, three seconds at 20 ticks per second, with amplifier 2,
                    // i.e. level III; the three false flags make it non-ambient, with no particles
                    // and no icon.
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 2, false, false, false));
                    ActionUtils.sync(player);
                });
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
