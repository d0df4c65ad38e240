// Plain stand-in for Minecraft: ResourceLocation, the least the mod's calls need.
package net.minecraft.resources;

public class ResourceLocation {
}
