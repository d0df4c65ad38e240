/*
 * Server-side handler for a packet with no payload that grows the Tsukiyama kagune for the player
 * who sent it. The queued work checks the player's effects and then spawns three fragments in a
 * chain, each attached to the one before it. It scales the last two, records the extendable one
 * under the "extendable_t" key in the player's persistent data, and only then turns the ghoul
 * effect on. The mode-change packet later reads that same key to find this fragment again.
 */
package com.github.draleren.network.tsukiyama;

import com.github.draleren.entity.kagune.ExtendableTsukiyamaKaguneEntity;
import com.github.draleren.entity.kagune.TsukiyamaKaguneEntity;
import com.github.draleren.init.EffectInit;
import com.github.draleren.init.EntityInit;
import com.github.draleren.util.TokyoGhoulUtils;
import com.github.draleren.util.TsukiyamaKaguneUtils;

import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class TsukiyamaKaguneActivationPacket {
    public TsukiyamaKaguneActivationPacket() {
    }

    public TsukiyamaKaguneActivationPacket(FriendlyByteBuf friendlyByteBuf) {
    }

    public static void encode(TsukiyamaKaguneActivationPacket pkt, FriendlyByteBuf buf) {
    }

    /**
     * Encode writes nothing, so decoding reads no bytes and just returns a new empty packet.
     */
    public static TsukiyamaKaguneActivationPacket decode(FriendlyByteBuf buf) {
        return new TsukiyamaKaguneActivationPacket();
    }

    public static void handle(TsukiyamaKaguneActivationPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        // The world is changed inside enqueueWork so the spawning runs on the server's main thread
        // and not on the network thread.
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            ServerLevel level = Objects.requireNonNull(player).m_284548_();
            // As the activation key does: only a player with this kagune's effect whose kagune is not out yet.
            if (!player.m_21023_(EffectInit.TSUKIYAMA_GHOUL_ACTIVE_EFFECT.get()) || TokyoGhoulUtils.hasActiveGhoulEffect(player)) return;

            //SPAWN ORIGIN
            TsukiyamaKaguneEntity kaguneFragment = TsukiyamaKaguneUtils.createFragment(EntityInit.TSUKIYAMA_KAGUNE_ORIGIN_ENTITY.get().m_20615_(level), level, player, player, 0.0F, 0.0F, false, false, false);

            //ONE
            kaguneFragment = TsukiyamaKaguneUtils.createFragment(EntityInit.TSUKIYAMA_KAGUNE_ORIGIN_ENTITY.get().m_20615_(level), level, player, kaguneFragment, 1.5707964F, 0.0F, false, false, false);
            // The first call passes the player in both the ghoul slot and the parent slot; this
            // call and the next pass the fragment just made, so each one hangs off the one before.
            // 1.5707964 is π/2 in radians.
            kaguneFragment.setScale(0.325f);

            //TWO
            kaguneFragment = TsukiyamaKaguneUtils.createFragment(EntityInit.TSUKIYAMA_KAGUNE_EXTENDABLE_ENTITY.get().m_20615_(level), level, player, kaguneFragment, 0.0F, 0.0F, false, true, false);
            kaguneFragment.setScale(0.25f);

            // Only the extendable type gets a tip and has its value stored under "extendable_t".
            // With any other type, no key is written and mode changes find nothing.
            if(kaguneFragment instanceof ExtendableTsukiyamaKaguneEntity extendable) {
                extendable.createTip();
                player.getPersistentData().m_128362_("extendable_t", extendable.m_20148_());
            }

            TokyoGhoulUtils.turnOnGhoulEffect(player);
        });
        // The packet is marked handled at once, outside the queued work, so this is set before the
        // spawning has run.
        ctx.get().setPacketHandled(true);
    }
}
