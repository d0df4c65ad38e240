// Plain stand-in for Minecraft: ClientboundGameEventPacket, tells the client that a game event happened.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;

public class ClientboundGameEventPacket implements Packet<Object> {
    /** ARROW_HIT_PLAYER: the client plays the hit sound. */
    public static final Type f_132159_ = new Type(6);

    private final Type event;
    private final float param;

    public ClientboundGameEventPacket(Type event, float param) {
        this.event = event;
        this.param = param;
    }

    public Type getEvent() {
        return event;
    }

    public float getParam() {
        return param;
    }

    public static class Type {
        private final int id;

        public Type(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }
}
