// Plain stand-in for Forge: ForgeRegistries, the least the mod's calls need.
package net.minecraftforge.registries;

public class ForgeRegistries {
}
