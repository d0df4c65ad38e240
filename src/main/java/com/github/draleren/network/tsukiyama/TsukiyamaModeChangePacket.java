/*
 * Server-side handler for a packet with no payload that switches the mode of the player's
 * extendable Tsukiyama fragment. It finds that fragment through the "extendable_t" value the
 * activation packet stored in the player's persistent data, then calls changeMode on it. The same
 * busy and ATTACK-cooldown guard as the attack packet applies here, but this handler sets no
 * cooldown and sends no sync of its own.
 */
package com.github.draleren.network.tsukiyama;

import com.github.draleren.capability.action.ActionCapability;
import com.github.draleren.capability.action.CooldownType;
import com.github.draleren.entity.kagune.ExtendableTsukiyamaKaguneEntity;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkEvent;

public class TsukiyamaModeChangePacket {
    public TsukiyamaModeChangePacket() {
    }

    public TsukiyamaModeChangePacket(FriendlyByteBuf friendlyByteBuf) {
    }

    public static void encode(TsukiyamaModeChangePacket pkt, FriendlyByteBuf buf) {
    }

    public static TsukiyamaModeChangePacket decode(FriendlyByteBuf buf) {
        return new TsukiyamaModeChangePacket();
    }

    public static void handle(TsukiyamaModeChangePacket pkt, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player != null) {
                player.getCapability(ActionCapability.INSTANCE).ifPresent(cap -> {
                    if (!cap.isBusy() && !cap.isOnCooldown(CooldownType.ATTACK)) {
                        CompoundTag tag = player.getPersistentData();
                        ServerLevel level = player.m_284548_();
                        // With no key stored, as before any activation, nothing happens.
                        if(tag.m_128403_("extendable_t")) {
                            // The stored value is looked up in the player's current level only.
                            Entity entity = level.m_8791_(tag.m_128342_("extendable_t"));
                            // A null result or any other entity type fails this check, so a
                            // missing fragment is skipped without error.
                            if(entity instanceof ExtendableTsukiyamaKaguneEntity extendable) {
                                extendable.changeMode();
                            }
                        }
                    }
                });
            }
        });
        ctx.get().setPacketHandled(true);
    }

}
