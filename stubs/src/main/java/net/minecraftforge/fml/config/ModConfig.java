// Plain stand-in for Forge: ModConfig, the least the mod's calls need.
package net.minecraftforge.fml.config;

public class ModConfig {
}
