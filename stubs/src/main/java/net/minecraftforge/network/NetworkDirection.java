// Plain stand-in for Forge: NetworkDirection, the least the mod's calls need.
package net.minecraftforge.network;

public enum NetworkDirection {
}
