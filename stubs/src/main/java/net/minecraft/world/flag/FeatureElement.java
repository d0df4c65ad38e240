// Plain stand-in for Minecraft: FeatureElement, the least the mod's calls need.
package net.minecraft.world.flag;

/** Only named by ItemMixin's implements clause; the mod calls nothing on it. */
public interface FeatureElement {
}
