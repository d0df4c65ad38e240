// Plain stand-in for Minecraft: ServerGamePacketListenerImpl, a server player's connection (packets queued for the client).
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
    /** player */
    public final ServerPlayer f_9743_;
    private final List<Packet<?>> outgoing = new ArrayList<>();

    public ServerGamePacketListenerImpl(ServerPlayer player) {
        this.f_9743_ = player;
    }

    /** send: queued for the client side. */
    public void m_9829_(Packet<?> packet) {
        outgoing.add(packet);
    }

    /** Host-only: the packets sent since last drained. */
    public List<Packet<?>> drainSent() {
        List<Packet<?>> copy = new ArrayList<>(outgoing);
        outgoing.clear();
        return copy;
    }
}
