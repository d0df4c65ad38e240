// Plain stand-in for Minecraft: RenderType, the least the mod's calls need.
package net.minecraft.client.renderer;

public class RenderType {
}
