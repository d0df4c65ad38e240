// Plain stand-in for Minecraft: MinecraftServer, the least the mod's calls need.
package net.minecraft.server;

public class MinecraftServer {
}
