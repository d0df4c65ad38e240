// Plain stand-in for Minecraft: TagKey, the least the mod's calls need.
package net.minecraft.tags;

public class TagKey<T> {
}
