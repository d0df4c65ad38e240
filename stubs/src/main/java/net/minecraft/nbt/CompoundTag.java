// Plain stand-in for Minecraft: CompoundTag, the least the mod's calls need.
package net.minecraft.nbt;

public class CompoundTag {
}
