// Plain stand-in for Minecraft: Packet, a vanilla packet object sent on a connection.
package net.minecraft.network.protocol;

public interface Packet<T> {
}
