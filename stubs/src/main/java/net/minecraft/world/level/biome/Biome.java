// Plain stand-in for Minecraft: Biome, the kind of land at a place (the flat level has one).
package net.minecraft.world.level.biome;

import net.minecraft.resources.ResourceLocation;

public class Biome {
    /** The one biome of the plain flat level. */
    public static final Biome PLAINS = new Biome(new ResourceLocation("minecraft", "plains"));

    private final ResourceLocation id;

    public Biome(ResourceLocation id) {
        this.id = id;
    }

    /** Its id, e.g. minecraft:plains (host/stand-in use). */
    public ResourceLocation getId() {
        return id;
    }

    @Override
    public String toString() {
        return id.toString();
    }
}
