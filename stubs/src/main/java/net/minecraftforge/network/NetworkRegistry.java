// Plain stand-in for Forge: NetworkRegistry, the least the mod's calls need.
package net.minecraftforge.network;

public class NetworkRegistry {
}
