// Plain stand-in for Minecraft: Container, the least the mod's calls need.
package net.minecraft.world;

/** Only named by ContainerHelperMixin's implements clause; the mod calls nothing on it. */
public interface Container {
}
