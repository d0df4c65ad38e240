// Plain stand-in for Forge: Mod, the least the mod's calls need.
package net.minecraftforge.fml.common;

public @interface Mod {
}
