// Plain stand-in for Minecraft: Container, the least the mod's calls need.
package net.minecraft.world;

public interface Container {
}
