// Plain stand-in for Minecraft: BlockEntityWithoutLevelRenderer, the least the mod's calls need.
package net.minecraft.client.renderer;

public class BlockEntityWithoutLevelRenderer {
}
