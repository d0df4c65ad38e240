// Plain stand-in for Forge: ForgeConfigSpec, the least the mod's calls need.
package net.minecraftforge.common;

public class ForgeConfigSpec {
}
