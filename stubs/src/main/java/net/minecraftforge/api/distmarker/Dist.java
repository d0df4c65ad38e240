// Plain stand-in for Forge: Dist, the least the mod's calls need.
package net.minecraftforge.api.distmarker;

public enum Dist {
}
