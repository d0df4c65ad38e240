// Plain stand-in for Minecraft: Vec3, the least the mod's calls need.
package net.minecraft.world.phys;

public class Vec3 {
}
