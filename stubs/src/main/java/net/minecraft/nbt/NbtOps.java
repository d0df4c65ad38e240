// Plain stand-in for Minecraft: NbtOps, the least the mod's calls need.
package net.minecraft.nbt;

public class NbtOps {
}
