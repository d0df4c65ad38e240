// Plain stand-in for Minecraft: Item, the least the mod's calls need.
package net.minecraft.world.item;

public class Item {
}
