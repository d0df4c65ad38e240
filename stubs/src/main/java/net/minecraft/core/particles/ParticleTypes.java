// Plain stand-in for Minecraft: ParticleTypes, the vanilla particle types the mod uses, registered as minecraft:<name>.
package net.minecraft.core.particles;

import net.minecraftforge.registries.ForgeRegistries;

public class ParticleTypes {
    /** BLOCK */
    public static final ParticleType<BlockParticleOption> f_123794_ = register("block", new ParticleType<>());
    /** CRIT */
    public static final SimpleParticleType f_123797_ = register("crit", new SimpleParticleType());
    /** SMOKE */
    public static final SimpleParticleType f_123762_ = register("smoke", new SimpleParticleType());
    /** DUST */
    public static final ParticleType<DustParticleOptions> f_123811_ = register("dust", new ParticleType<>());

    private static <T extends ParticleType<?>> T register(String name, T type) {
        ForgeRegistries.PARTICLE_TYPES.register("minecraft:" + name, type);
        return type;
    }
}
