// Plain stand-in for Minecraft: RegistrySetBuilder, the least the mod's calls need.
package net.minecraft.core;

public class RegistrySetBuilder {
}
