// Plain stand-in for Minecraft: Tier, the least the mod's calls need.
package net.minecraft.world.item;

public interface Tier {
}
