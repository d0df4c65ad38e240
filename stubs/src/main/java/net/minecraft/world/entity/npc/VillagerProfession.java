// Plain stand-in for Minecraft: VillagerProfession, the least the mod's calls need.
package net.minecraft.world.entity.npc;

import java.util.LinkedHashMap;
import java.util.Map;

public class VillagerProfession {
    private static final Map<String, VillagerProfession> BY_NAME = new LinkedHashMap<>();

    public static final VillagerProfession f_35596_ = register("none");

    private final String name;

    private VillagerProfession(String name) {
        this.name = name;
    }

    private static VillagerProfession register(String name) {
        VillagerProfession profession = new VillagerProfession(name);
        BY_NAME.put("minecraft:" + name, profession);
        return profession;
    }

    /** The profession saved under this id ("minecraft:none"), or null. */
    public static VillagerProfession byId(String id) {
        return BY_NAME.get(id.contains(":") ? id : "minecraft:" + id);
    }

    public String id() {
        return "minecraft:" + name;
    }

    @Override
    public String toString() {
        return name;
    }
}
