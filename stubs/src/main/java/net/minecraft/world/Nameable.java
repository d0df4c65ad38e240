// Plain stand-in for Minecraft: Nameable, the least the mod's calls need.
package net.minecraft.world;

public interface Nameable {
}
