// Plain stand-in for Minecraft: FriendlyByteBuf, the least the mod's calls need.
package net.minecraft.network;

public class FriendlyByteBuf {
}
