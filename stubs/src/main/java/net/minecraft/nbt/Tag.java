// Plain stand-in for Minecraft: Tag, the least the mod's calls need.
package net.minecraft.nbt;

public interface Tag {
}
