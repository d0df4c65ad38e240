/*
 * Carries an entity's ghoul experience and state from server to client. decode reads an int, an
 * int and an enum in the order encode writes them, and handle queues ClientCapHandler.ghoulHandle
 * to apply them.
 */
package com.github.draleren.network.common;

import com.github.draleren.capability.ghoul.GhoulState;
import com.github.draleren.capability.ghoul.IGhoulData;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class GhoulCapUpdatePacket {
    private final int entityId;
    private final int exp;
    private final GhoulState state;

    // サーバ側送信用コンストラクタ
    public GhoulCapUpdatePacket(int entityId, IGhoulData cap) {
        this.entityId = entityId;
        this.exp = cap.getExp();
        this.state = cap.getCurrentState();
    }

    // クライアント側受信用コンストラクタ
    public GhoulCapUpdatePacket(int entityId, int exp, GhoulState state) {
        this.entityId = entityId;
        this.exp = exp;
        this.state = state;
    }

    // バイト列からパケットをデコード
    public static GhoulCapUpdatePacket decode(FriendlyByteBuf buf) {
        int entityId = buf.readInt();
        int exp = buf.readInt();
        GhoulState state = buf.m_130066_(GhoulState.class);
        return new GhoulCapUpdatePacket(entityId, exp, state);
    }

    // パケットをエンコード
    public void encode(FriendlyByteBuf buf) {
        // The entity id, then exp, then state, which is the order decode reads them in.
        buf.writeInt(entityId);
        buf.writeInt(exp);

        buf.m_130068_(state);
    }

    // クライアント側で実行される処理
    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ClientCapHandler.ghoulHandle(ctx, entityId, exp, state);
        });
        // The packet is marked handled right after the work is queued, not after it runs.
        ctx.get().setPacketHandled(true);
    }
}
