// Plain stand-in for Minecraft: ParticleType, a kind of particle (registered in ForgeRegistries.PARTICLE_TYPES).
package net.minecraft.core.particles;

public class ParticleType<T extends ParticleOptions> {
    @Override
    public String toString() {
        return "ParticleType[" + net.minecraftforge.registries.ForgeRegistries.PARTICLE_TYPES.getKey(this) + "]";
    }
}
