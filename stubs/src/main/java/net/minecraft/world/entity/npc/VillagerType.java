// Plain stand-in for Minecraft: VillagerType, the least the mod's calls need.
package net.minecraft.world.entity.npc;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;

public final class VillagerType {
    private static final Map<String, VillagerType> BY_NAME = new LinkedHashMap<>();

    public static final VillagerType f_35819_ = register("desert");
    public static final VillagerType f_35820_ = register("jungle");
    public static final VillagerType f_35821_ = register("plains");
    public static final VillagerType f_35822_ = register("savanna");
    public static final VillagerType f_35823_ = register("snow");
    public static final VillagerType f_35824_ = register("swamp");
    public static final VillagerType f_35825_ = register("taiga");

    private final String name;

    private VillagerType(String name) {
        this.name = name;
    }

    private static VillagerType register(String name) {
        VillagerType type = new VillagerType(name);
        BY_NAME.put("minecraft:" + name, type);
        return type;
    }

    /** The type saved under this id ("minecraft:plains"), or null. */
    public static VillagerType byId(String id) {
        return BY_NAME.get(id.contains(":") ? id : "minecraft:" + id);
    }

    /** The type villagers of a biome wear, from the biome's id path; plains for any other biome. */
    public static VillagerType byBiomeName(String biomePath) {
        if (biomePath.contains("desert")) return f_35819_;
        if (biomePath.contains("jungle")) return f_35820_;
        if (biomePath.contains("savanna")) return f_35822_;
        if (biomePath.contains("snowy") || biomePath.contains("frozen") || biomePath.contains("ice")) return f_35823_;
        if (biomePath.contains("swamp")) return f_35824_;
        if (biomePath.contains("taiga")) return f_35825_;
        return f_35821_;
    }

    /** byBiome: the type for the biome's id. */
    public static VillagerType m_204073_(Holder<Biome> biome) {
        return byBiomeName(biome.m_203334_().getId().getPath());
    }

    public String id() {
        return "minecraft:" + name;
    }

    @Override
    public String toString() {
        return name;
    }
}
