// Plain stand-in for Minecraft: ParticleTypes, the least the mod's calls need.
package net.minecraft.core.particles;

public class ParticleTypes {
}
