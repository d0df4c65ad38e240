/*
 * Starts a normal attack on the server when a player sends this empty packet. handle reads the
 * sender's action capability and acts only if the player is neither busy nor on attack cooldown.
 * It then marks the player busy with NORMAL_ATTACK, sets the attack and action-lock cooldowns,
 * applies an effect and syncs. Any other case drops the packet with no reply.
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
import net.minecraftforge.network.NetworkEvent;

public class KanekiKagune3NormalAttackPacket {

    public KanekiKagune3NormalAttackPacket() {

    }

    public KanekiKagune3NormalAttackPacket(FriendlyByteBuf friendlyByteBuf) {

    }

    public static void encode(KanekiKagune3NormalAttackPacket pkt, FriendlyByteBuf buf) {

    }

    public static KanekiKagune3NormalAttackPacket decode(FriendlyByteBuf buf) {
        return new KanekiKagune3NormalAttackPacket();
    }

    public static void handle(KanekiKagune3NormalAttackPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        // The capability work is queued so it runs on the server's main thread.
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player != null) {
                player.getCapability(ActionCapability.INSTANCE).ifPresent(cap -> {
                    // A busy player, or one still on attack cooldown, is ignored silently, so
                    // repeated presses do not stack attacks in this handler.
                    if (!cap.isBusy() && !cap.isOnCooldown(CooldownType.ATTACK)) {
                        cap.setBusy(true);
                        cap.setCurrentAction(GhoulAction.NORMAL_ATTACK);
                        cap.setCooldown(CooldownType.ATTACK, 80);
                        cap.setCooldown(CooldownType.ACTION_LOCK, 40);
                        cap.setMaxCooldown(CooldownType.ATTACK, 40);
                        // The effect lasts 40 ticks, the same as the action lock, at amplifier 1
                        // with the ambient, visible and icon flags all false.
                        player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 1, false, false, false));
                        // Called after every setter, so the sync carries the final state.
                        ActionUtils.sync(player);
                    }
                });
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
