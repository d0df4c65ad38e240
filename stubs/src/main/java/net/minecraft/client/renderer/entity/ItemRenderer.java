// Plain stand-in for Minecraft: ItemRenderer, the least the mod's calls need.
package net.minecraft.client.renderer.entity;

public class ItemRenderer {
}
