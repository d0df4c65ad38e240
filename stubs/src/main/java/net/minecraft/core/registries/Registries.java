// Plain stand-in for Minecraft: Registries, the least the mod's calls need.
package net.minecraft.core.registries;

public class Registries {
}
