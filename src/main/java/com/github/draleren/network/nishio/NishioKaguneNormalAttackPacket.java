/*
 * Begins a normal attack for the sender of this empty packet, provided the action capability is
 * free and the attack cooldown has run out. Encoding writes nothing, and decoding builds a fresh
 * instance. handle defers the state change to the server thread and reports the packet handled at
 * once.
 */
package com.github.draleren.network.nishio;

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

public class NishioKaguneNormalAttackPacket {

    public NishioKaguneNormalAttackPacket() {}

    public NishioKaguneNormalAttackPacket(FriendlyByteBuf buf) {}

    public static void encode(NishioKaguneNormalAttackPacket pkt, FriendlyByteBuf buf) {}

    public static NishioKaguneNormalAttackPacket decode(FriendlyByteBuf buf) {
        return new NishioKaguneNormalAttackPacket();
    }

    public static void handle(NishioKaguneNormalAttackPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        // Capability reads and writes run in this task on the server thread.
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player != null) {
                player.getCapability(ActionCapability.INSTANCE).ifPresent(cap -> {
                    // A refused request changes nothing and sends no reply.
                    if (!cap.isBusy() && !cap.isOnCooldown(CooldownType.ATTACK)) {
                        cap.setBusy(true);
                        cap.setCurrentAction(GhoulAction.NORMAL_ATTACK);
                        // Attack cooldown is 80 and the action lock is 40, with a maximum attack
                        // cooldown of 40.
                        cap.setCooldown(CooldownType.ATTACK, 80);
                        cap.setCooldown(CooldownType.ACTION_LOCK, 40);
                        cap.setMaxCooldown(CooldownType.ATTACK, 40);

                        // The effect is hidden and lasts 40 ticks at amplifier 1, matching the
                        // 40-tick action lock.
                        player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 1, false, false, false));
                        ActionUtils.sync(player);
                    }
                });
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
