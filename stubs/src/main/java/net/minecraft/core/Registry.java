// Plain stand-in for Minecraft: Registry, the least the mod's calls need.
package net.minecraft.core;

public interface Registry<T> {
}
