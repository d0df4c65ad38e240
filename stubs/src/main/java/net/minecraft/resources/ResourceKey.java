// Plain stand-in for Minecraft: ResourceKey, the least the mod's calls need.
package net.minecraft.resources;

public class ResourceKey<T> {
}
