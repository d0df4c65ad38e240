/*
 * Sends an entity id with current and maximum RC values to the client, which hands them to
 * ClientCapHandler.rcHandle as queued main-thread work. The wire format is three ints: entityId,
 * rc, maxRc.
 */
package com.github.draleren.network.common;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class RCUpdatePacket {
    private final int entityId;
    private final int rc;
    private final int maxRc;

    public RCUpdatePacket(int entityId, int rc, int maxRc) {
        this.entityId = entityId;
        this.rc = rc;
        this.maxRc = maxRc;
    }

    /**
     * Reads in the order encode writes. Swapping rc and maxRc on one side would still decode
     * without error but would exchange the two values.
     */
    public static RCUpdatePacket decode(FriendlyByteBuf buf) {
        int entityId = buf.readInt();
        int rc = buf.readInt();
        int maxRc = buf.readInt();
        return new RCUpdatePacket(entityId, rc, maxRc);
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeInt(entityId);
        buf.writeInt(rc);
        buf.writeInt(maxRc);
    }

    /**
     * setPacketHandled runs at once, while the queued rcHandle call runs later.
     */
    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> ClientCapHandler.rcHandle(ctx, entityId, rc, maxRc));
        ctx.get().setPacketHandled(true);
    }
}
