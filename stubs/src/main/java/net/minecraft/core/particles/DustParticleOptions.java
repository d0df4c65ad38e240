// Plain stand-in for Minecraft: DustParticleOptions, the least the mod's calls need.
package net.minecraft.core.particles;

public class DustParticleOptions {
}
