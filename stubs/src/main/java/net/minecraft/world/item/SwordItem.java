// Plain stand-in for Minecraft: SwordItem, the least the mod's calls need.
package net.minecraft.world.item;

public class SwordItem {
}
