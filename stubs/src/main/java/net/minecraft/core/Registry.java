// Plain stand-in for Minecraft: Registry, only a type for registry keys here (entries live in Forge's registries).
package net.minecraft.core;

public interface Registry<T> {
}
