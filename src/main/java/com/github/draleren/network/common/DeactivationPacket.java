package com.github.draleren.network.common;

import com.github.draleren.util.TokyoGhoulUtils;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * Client-to-server request with no payload: the sender's kagune is deactivated.
 */
public class DeactivationPacket {

    public DeactivationPacket() {

    }

    public static void encode(DeactivationPacket pkt, FriendlyByteBuf buf) {

    }

    public static DeactivationPacket decode(FriendlyByteBuf buf) {
        return new DeactivationPacket();
    }

    /**
     * getSender is null when this arrives on the client, and then nothing happens.
     */
    public static void handle(DeactivationPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player != null) {
                TokyoGhoulUtils.deactivatePlayer(player);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
