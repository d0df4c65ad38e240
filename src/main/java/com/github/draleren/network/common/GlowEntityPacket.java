/*
 * Sends a client an entity id with a glowing flag and a ghoul flag. On arrival, handle stores both
 * flags in that entity's persistent data, together with an end time a few ticks ahead. The wire
 * format is int, boolean, boolean, and decode must read the two booleans in the same order encode
 * writes them.
 */
package com.github.draleren.network.common;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkEvent;

public class GlowEntityPacket {
    private final int entityId;
    private final boolean glowing;
    private final boolean isGhoul;

    public GlowEntityPacket(int entityId, boolean glowing, boolean isGhoul) {
        this.entityId = entityId;
        this.glowing = glowing;
        this.isGhoul = isGhoul;
    }

    public static void encode(GlowEntityPacket pkt, FriendlyByteBuf buf) {
        buf.writeInt(pkt.entityId);
        buf.writeBoolean(pkt.glowing);
        buf.writeBoolean(pkt.isGhoul);
    }

    public static GlowEntityPacket decode(FriendlyByteBuf buf) {
        // Java evaluates arguments left to right, so the first boolean read becomes glowing and
        // the second becomes isGhoul.
        return new GlowEntityPacket(buf.readInt(), buf.readBoolean(), buf.readBoolean());
    }

    public static void handle(GlowEntityPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ClientLevel level = Minecraft.m_91087_().f_91073_;
            if (level == null) return;
            Entity entity = level.m_6815_(pkt.entityId);
            if (entity != null) {
                entity.getPersistentData().m_128379_("ClientGlow", pkt.glowing);
                // The end time is the current game time of the entity's level plus 4 ticks. For
                // example, a level time of 1000 stores ClientGlowEnd = 1004.
                long endTime = entity.m_9236_().m_46467_() + 4;
                entity.getPersistentData().m_128356_("ClientGlowEnd", endTime);
                entity.getPersistentData().m_128379_("IsGhoul", pkt.isGhoul);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
