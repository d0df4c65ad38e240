// Plain stand-in for Minecraft: ItemStack, the least the mod's calls need.
package net.minecraft.world.item;

public class ItemStack {
}
