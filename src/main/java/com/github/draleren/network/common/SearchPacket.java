/*
 * Carries no data, so the packet consists only of its channel id. The server-side handler flips
 * the sender's SearchEnabled flag in their persistent data and shows an on or off message to
 * match.
 */
package com.github.draleren.network.common;

import com.mojang.logging.LogUtils;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class SearchPacket {

    public SearchPacket() {

    }

    /**
     * This constructor reads nothing from the buffer; the channel registration uses decode
     * instead.
     */
    public SearchPacket(FriendlyByteBuf buf) {

    }

    public static void encode(SearchPacket pkt, FriendlyByteBuf buf) {

    }

    public static SearchPacket decode(FriendlyByteBuf buf) {
        return new SearchPacket();
    }

    public static void handle(SearchPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // getSender returns the server player who sent the packet and is null when the packet
            // is handled on the client, so the toggle happens only on the server.
            ServerPlayer player = ctx.get().getSender();
            LogUtils.getLogger().debug("Search turned");
            if (player != null) {
                CompoundTag tag = player.getPersistentData();
                // A missing key reads as false, so the first toggle turns search on. The flag is
                // read again after the write so that the message matches the new state, and the
                // true argument shows it as an overlay rather than in chat.
                tag.m_128379_("SearchEnabled", !tag.m_128471_("SearchEnabled"));
                if (tag.m_128471_("SearchEnabled")) {
                    player.m_5661_(Component.m_237115_("text.tokyoghoulmod.search_on"), true);
                } else {
                    player.m_5661_(Component.m_237115_("text.tokyoghoulmod.search_off"), true);
                }
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
