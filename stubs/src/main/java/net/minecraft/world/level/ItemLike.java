// Plain stand-in for Minecraft: ItemLike, the least the mod's calls need.
package net.minecraft.world.level;

public interface ItemLike {
}
