// Plain stand-in for Minecraft: VillagerData, the least the mod's calls need.
package net.minecraft.world.entity.npc;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import java.util.LinkedHashMap;
import java.util.Map;

/** A villager's type, profession and level; changing one gives a new value. */
public class VillagerData {
    /** Writes {type, profession, level} with ids like "minecraft:plains"; reads it back. */
    public static final Codec<VillagerData> f_35550_ = new Codec<>() {
        @Override
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, VillagerData input) {
            Map<String, T> entries = new LinkedHashMap<>();
            entries.put("type", ops.createString(input.type.id()));
            entries.put("profession", ops.createString(input.profession.id()));
            entries.put("level", ops.createInt(input.level));
            return DataResult.success(ops.createMap(entries));
        }

        @Override
        public <T> DataResult<VillagerData> parse(DynamicOps<T> ops, T input) {
            VillagerType type = ops.get(input, "type").result().flatMap(t -> ops.getStringValue(t).result())
                    .map(VillagerType::byId).orElse(null);
            VillagerProfession profession = ops.get(input, "profession").result().flatMap(t -> ops.getStringValue(t).result())
                    .map(VillagerProfession::byId).orElse(null);
            int level = ops.get(input, "level").result().flatMap(t -> ops.getNumberValue(t).result())
                    .map(Number::intValue).orElse(1);
            VillagerData partial = new VillagerData(type == null ? VillagerType.f_35821_ : type,
                    profession == null ? VillagerProfession.f_35596_ : profession, level);
            // A missing type or profession is an error here, with the defaults as the partial
            // result; the game's codec fills in plains or none without an error.
            if (type == null || profession == null) {
                return DataResult.error(() -> "Unknown villager type or profession in " + input, partial);
            }
            return DataResult.success(partial);
        }
    };

    private final VillagerType type;
    private final VillagerProfession profession;
    private final int level;

    public VillagerData(VillagerType type, VillagerProfession profession, int level) {
        this.type = type;
        this.profession = profession;
        this.level = Math.max(1, level);
    }

    public VillagerType m_35560_() {
        return type;
    }

    public VillagerProfession m_35571_() {
        return profession;
    }

    public int m_35576_() {
        return level;
    }

    public VillagerData m_35567_(VillagerType type) {
        return new VillagerData(type, profession, level);
    }

    public VillagerData m_35565_(VillagerProfession profession) {
        return new VillagerData(type, profession, level);
    }

    public VillagerData m_35561_(int level) {
        return new VillagerData(type, profession, level);
    }

    @Override
    public String toString() {
        return "VillagerData{type=" + type + ", profession=" + profession + ", level=" + level + "}";
    }
}
