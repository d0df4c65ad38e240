// Plain stand-in for Minecraft: OverlayTexture, the least the mod's calls need.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
}
