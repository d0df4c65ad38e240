// Plain stand-in for Minecraft: RandomSource, the least the mod's calls need.
package net.minecraft.util;

public interface RandomSource {
}
