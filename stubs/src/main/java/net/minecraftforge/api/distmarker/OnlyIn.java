// Plain stand-in for Forge: OnlyIn, the least the mod's calls need.
package net.minecraftforge.api.distmarker;

public @interface OnlyIn {
}
