// Plain stand-in for Minecraft: BootstapContext, the least the mod's calls need.
package net.minecraft.data.worldgen;

public interface BootstapContext<T> {
}
