// Plain stand-in for Minecraft: ArmorItem, the least the mod's calls need.
package net.minecraft.world.item;

public class ArmorItem {
}
