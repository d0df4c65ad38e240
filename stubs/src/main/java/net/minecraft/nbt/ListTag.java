// Plain stand-in for Minecraft: ListTag, the least the mod's calls need.
package net.minecraft.nbt;

public class ListTag {
}
