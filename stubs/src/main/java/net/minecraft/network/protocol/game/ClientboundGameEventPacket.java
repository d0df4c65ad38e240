// Plain stand-in for Minecraft: ClientboundGameEventPacket, the least the mod's calls need.
package net.minecraft.network.protocol.game;

public class ClientboundGameEventPacket {
}
