// Plain stand-in for Forge: PacketDistributor, the least the mod's calls need.
package net.minecraftforge.network;

public class PacketDistributor {
}
