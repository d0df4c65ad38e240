/*
 * Keeps the per-world set of entity types treated as human, backed by a pretty-printed JSON list
 * of entity ids in the world's data folder. init must run first: it sets the path and loads the
 * file, or writes the defaults if there is no file. Each add or remove then rewrites the file.
 * While the path is null, before init or after a failed load, contains, add and remove work on
 * memory only. getAll hands out the same static set.
 */
package com.github.draleren.util;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.storage.LevelResource;
import net.minecraftforge.registries.ForgeRegistries;

public class HumanRegistry {
    private static final Set<EntityType<?>> MOBS = new HashSet<>();
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Type LIST_TYPE = new TypeToken<List<String>>() {}.getType();
    private static Path file;

    public static void init(MinecraftServer server) {
        // The file is data/tokyoghoul_human_flesh_mobs.json under the directory the server returns
        // for LevelResource.f_78182_.
        file = server.m_129843_(LevelResource.f_78182_).resolve("data").resolve("tokyoghoul_human_flesh_mobs.json");
        load();
    }

    public static boolean contains(EntityType<?> type) {
        return MOBS.contains(type);
    }

    public static void add(EntityType<?> type) {
        // The set ignores duplicates, but the file is saved again even when nothing changed.
        MOBS.add(type);
        save();
    }

    public static void remove(EntityType<?> type) {
        MOBS.remove(type);
        save();
    }

    public static Set<EntityType<?>> getAll() {
        // The caller receives the live set, and anything changed through it is not saved.
        return MOBS;
    }

    private static final List<String> DEFAULT_MOBS = List.of(
            "minecraft:villager",
            "minecraft:pillager",
            "minecraft:evoker",
            "minecraft:vindicator",
            "minecraft:witch",
            "minecraft:illusioner",
            "minecraft:wandering_trader",
            "tokyoghoulmod:amon_investigator_entity",
            "tokyoghoulmod:mado_investigator_entity",
            "tokyoghoulmod:doujima_villager_investigator_entity"
    );

    private static void load() {
        try {
            if (!Files.exists(file)) {
                MOBS.clear();
                for (String id : DEFAULT_MOBS) {
                    ResourceLocation key = ResourceLocation.parse(id);
                    // Default ids with no registered entity type, such as types from a mod that is
                    // not loaded, are left out of both the set and the file written next.
                    if (ForgeRegistries.ENTITY_TYPES.containsKey(key)) MOBS.add(ForgeRegistries.ENTITY_TYPES.getValue(key));
                }
                save();
                return;
            }

            try (Reader reader = Files.newBufferedReader(file)) {
                // An empty file gives null here, and the loop then throws into the catch, which
                // leaves the set empty and stops all saving.
                List<String> ids = GSON.fromJson(reader, LIST_TYPE);
                MOBS.clear();
                for (String id : ids) {
                    ResourceLocation key = ResourceLocation.parse(id);
                    // Ids not found in the registry are dropped silently, so they vanish from the
                    // file at the next save. One malformed id makes parse throw and empties the
                    // whole set.
                    if (ForgeRegistries.ENTITY_TYPES.containsKey(key)) MOBS.add(ForgeRegistries.ENTITY_TYPES.getValue(key));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // An unreadable list holds nothing and is left as it is on disk: no change is saved over it.
            MOBS.clear();
            file = null;
        }
    }

    private static void save() {
        // With no path set, mutations are kept in memory and the file on disk is left untouched.
        if (file == null) return;
        try {
            Files.createDirectories(file.getParent());
            // Each type is written as its registry id. The order follows the HashSet, so it is not
            // stable between saves.
            List<String> ids = MOBS.stream()
                    .map(type -> ForgeRegistries.ENTITY_TYPES.getKey(type).toString())
                    .toList();
            try (Writer writer = Files.newBufferedWriter(file)) {
                GSON.toJson(ids, writer);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
