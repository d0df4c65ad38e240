// Plain stand-in for Minecraft: AABB, the least the mod's calls need.
package net.minecraft.world.phys;

public class AABB {
}
