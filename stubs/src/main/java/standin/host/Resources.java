// The stand-in's host: reads the mods' data the way the server would when it starts (damage types and their tags).
package standin.host;

import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;

final class Resources {
    private Resources() {
    }

    /** data/<ns>/damage_type/<name>.json and data/<ns>/tags/damage_type/<tag>.json of every mod. */
    static void loadDamageTypes(Host host) throws Exception {
        for (ModLoader.LoadedMod mod : host.mods) {
            Path data = mod.path().resolve("data");
            if (!Files.isDirectory(data)) {
                host.out.println("[missing] resource data/ in " + mod.modId);
                continue;
            }
            int types = 0;
            for (Path file : jsonFiles(data)) {
                Path rel = data.relativize(file);
                if (rel.getNameCount() != 3 || !rel.getName(1).toString().equals("damage_type")) {
                    continue;
                }
                JsonObject json = read(file).getAsJsonObject();
                ResourceLocation id = new ResourceLocation(rel.getName(0).toString(), stem(rel.getName(2)));
                // Only message_id and exhaustion are read, though the game's damage type also
                // carries scaling and the optional effects and death_message_type.
                DamageTypes.register(ResourceKey.m_135785_(Registries.f_268580_, id),
                        new DamageType(json.get("message_id").getAsString(), json.get("exhaustion").getAsFloat()));
                types++;
            }
            for (Path file : jsonFiles(data)) {
                Path rel = data.relativize(file);
                if (rel.getNameCount() != 4 || !rel.getName(1).toString().equals("tags") || !rel.getName(2).toString().equals("damage_type")) {
                    continue;
                }
                TagKey<DamageType> tag = TagKey.m_203882_(Registries.f_268580_, new ResourceLocation(rel.getName(0).toString(), stem(rel.getName(3))));
                // Each value is read as a plain id, though the game's tag files also allow #tag
                // references and {id, required} objects.
                for (JsonElement value : read(file).getAsJsonObject().getAsJsonArray("values")) {
                    DamageTypes.bindTag(tag, ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation(value.getAsString())));
                }
            }
            host.out.println("[data] " + types + " damage types from " + mod.modId);
        }
    }

    static List<Path> jsonFiles(Path dir) throws Exception {
        try (Stream<Path> walk = Files.walk(dir)) {
            return walk.filter(p -> p.toString().endsWith(".json")).sorted().toList();
        }
    }

    static JsonElement read(Path file) throws Exception {
        try (Reader reader = Files.newBufferedReader(file)) {
            return JsonParser.parseReader(reader);
        }
    }

    static String stem(Path name) {
        String s = name.toString();
        return s.substring(0, s.length() - ".json".length());
    }
}
