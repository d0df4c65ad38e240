/*
 * Sends an entity id and an experience value to the client, where handle passes them to
 * ClientCapHandler.investigatorHandle as queued main-thread work. Only the exp number from the
 * data object is sent.
 */
package com.github.draleren.network.common;

import com.github.draleren.capability.inv.IInvestigatorData;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class InvestigatorCapUpdatePacket {
    private final int entityId;
    private final int exp;

    /**
     * Reads exp from the data object once, at construction, so later changes to that object do not
     * alter this packet.
     */
    public InvestigatorCapUpdatePacket(int entityId, IInvestigatorData cap) {
        this.entityId = entityId;
        this.exp = cap.getExp();
    }

    public InvestigatorCapUpdatePacket(int entityId, int exp) {
        this.entityId = entityId;
        this.exp = exp;
    }

    public static InvestigatorCapUpdatePacket decode(FriendlyByteBuf buf) {
        int entityId = buf.readInt();
        int exp = buf.readInt();
        return new InvestigatorCapUpdatePacket(entityId, exp);
    }

    /**
     * Writes two ints in the order decode reads them. Changing only one side would swap entityId
     * and exp on arrival.
     */
    public void encode(FriendlyByteBuf buf) {
        buf.writeInt(entityId);
        buf.writeInt(exp);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> ClientCapHandler.investigatorHandle(ctx, entityId, exp));
        ctx.get().setPacketHandled(true);
    }
}
