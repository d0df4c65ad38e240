// Plain stand-in for Minecraft: MultiBufferSource, the least the mod's calls need.
package net.minecraft.client.renderer;

public interface MultiBufferSource {
}
