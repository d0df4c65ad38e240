// Plain stand-in for Minecraft: FeatureElement, the least the mod's calls need.
package net.minecraft.world.flag;

public interface FeatureElement {
}
