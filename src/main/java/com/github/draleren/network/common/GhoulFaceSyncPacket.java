/*
 * Carries an entity id and a boolean to the client, where handle writes the boolean into that
 * entity's persistent data under the key GhoulFace. The wire format is one int followed by one
 * boolean, and decode reads them back in the order encode writes them.
 */
package com.github.draleren.network.common;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkEvent;

public class GhoulFaceSyncPacket {
    private final int entityId;
    private final boolean ghoulFace;

    public GhoulFaceSyncPacket(int entityId, boolean ghoulFace) {
        this.entityId = entityId;
        this.ghoulFace = ghoulFace;
    }

    public static void encode(GhoulFaceSyncPacket pkt, FriendlyByteBuf buf) {
        buf.writeInt(pkt.entityId);
        buf.writeBoolean(pkt.ghoulFace);
    }

    public static GhoulFaceSyncPacket decode(FriendlyByteBuf buf) {
        return new GhoulFaceSyncPacket(buf.readInt(), buf.readBoolean());
    }

    public static void handle(GhoulFaceSyncPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        // The lookup and the write are queued as main-thread work. If no client level is loaded,
        // or the id matches no entity, the packet is dropped without any effect.
        ctx.get().enqueueWork(() -> {
            ClientLevel level = Minecraft.m_91087_().f_91073_;
            if (level == null) return;
            Entity entity = level.m_6815_(pkt.entityId);
            if (entity != null) {
                entity.getPersistentData().m_128379_("GhoulFace", pkt.ghoulFace);
            }
        });
        // The packet is marked handled straight away, before the queued work has run.
        ctx.get().setPacketHandled(true);
    }
}
