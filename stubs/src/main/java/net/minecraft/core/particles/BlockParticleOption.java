// Plain stand-in for Minecraft: BlockParticleOption, the least the mod's calls need.
package net.minecraft.core.particles;

public class BlockParticleOption {
}
