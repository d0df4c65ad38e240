// Plain stand-in for Minecraft: ItemDisplayContext, the least the mod's calls need.
package net.minecraft.world.item;

public enum ItemDisplayContext {
}
