// Plain stand-in for Forge: NetworkEvent, the least the mod's calls need.
package net.minecraftforge.network;

public class NetworkEvent {
}
