// Plain stand-in for Minecraft: Items, the least the mod's calls need.
package net.minecraft.world.item;

public class Items {
}
