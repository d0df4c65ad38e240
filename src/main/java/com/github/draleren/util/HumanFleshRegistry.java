/*
 * Keeps the per-world set of items that count as human flesh, backed by a pretty-printed JSON list
 * of item ids in the world's data folder. init sets the file path and loads the file, writing the
 * defaults when the file is absent, and every add or remove rewrites the whole file. Before init
 * runs, or after a failed load, the path is null and changes stay in memory only. isHumanMeat and
 * getAll read the same static set.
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
import net.minecraft.world.item.Item;
import net.minecraft.world.level.storage.LevelResource;
import net.minecraftforge.registries.ForgeRegistries;

public class HumanFleshRegistry {
    private static final Set<Item> ITEMS = new HashSet<>();
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Type LIST_TYPE = new TypeToken<List<String>>() {}.getType();
    private static Path file;

    public static void init(MinecraftServer server) {
        // This resolves to data/tokyoghoul_human_flesh.json under the directory the server returns
        // for LevelResource.f_78182_.
        file = server.m_129843_(LevelResource.f_78182_).resolve("data").resolve("tokyoghoul_human_flesh.json");
        load();
    }

    public static void add(Item item) {
        // Adding an item that is already present leaves the set unchanged but still rewrites the
        // file.
        ITEMS.add(item);
        save();
    }

    public static void remove(Item item) {
        ITEMS.remove(item);
        save();
    }

    public static boolean isHumanMeat(Item item) {
        return ITEMS.contains(item);
    }

    public static Set<Item> getAll() {
        // This returns the live set, not a copy, so changes made through it skip save and are not
        // written.
        return ITEMS;
    }

    private static final List<String> DEFAULT_ITEMS = List.of(
            "tokyoghoulmod:human_flesh",
            "tokyoghoulmod:evil_human_flesh",
            "tokyoghoulmod:evil_human_flesh_blue",
            "tokyoghoulmod:witch_flesh",
            "tokyoghoulmod:cooked_human_flesh",
            "tokyoghoulmod:cooked_evil_human_flesh",
            "tokyoghoulmod:cooked_evil_human_flesh_blue",
            "tokyoghoulmod:cooked_witch_flesh"
    );

    private static void load() {
        try {
            if (!Files.exists(file)) {
                ITEMS.clear();
                for (String id : DEFAULT_ITEMS) {
                    ResourceLocation key = ResourceLocation.parse(id);
                    // Default ids whose items are not registered are skipped, so only items that
                    // are present enter the set and the first saved file.
                    if (ForgeRegistries.ITEMS.containsKey(key)) ITEMS.add(ForgeRegistries.ITEMS.getValue(key));
                }
                save();
                return;
            }

            try (Reader reader = Files.newBufferedReader(file)) {
                // An empty file makes Gson return null, so the loop below throws and the catch
                // discards the list.
                List<String> ids = GSON.fromJson(reader, LIST_TYPE);
                ITEMS.clear();
                for (String id : ids) {
                    ResourceLocation key = ResourceLocation.parse(id);
                    // Unknown ids are dropped here, and the next save rewrites the file without
                    // them. A malformed id makes parse throw, and then the whole file is
                    // discarded.
                    if (ForgeRegistries.ITEMS.containsKey(key)) ITEMS.add(ForgeRegistries.ITEMS.getValue(key));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // An unreadable list holds nothing and is left as it is on disk: no change is saved over it.
            ITEMS.clear();
            file = null;
        }
    }

    private static void save() {
        // A null path means init has not run or loading failed, and in both cases nothing is
        // written.
        if (file == null) return;
        try {
            Files.createDirectories(file.getParent());
            // HashSet order is not fixed, so the order of the written list can change from one
            // save to the next.
            List<String> ids = ITEMS.stream()
                    .map(i -> ForgeRegistries.ITEMS.getKey(i).toString())
                    .toList();
            try (Writer writer = Files.newBufferedWriter(file)) {
                GSON.toJson(ids, writer);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
