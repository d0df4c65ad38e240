// Plain stand-in for Minecraft: LocalPlayer, the least the mod's calls need.
package net.minecraft.client.player;

public class LocalPlayer extends AbstractClientPlayer {
}
