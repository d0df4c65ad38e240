// The stand-in's host: the English text of translation keys, read from each mod's assets/<modid>/lang/en_us.json.
package standin.host;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.network.chat.Component;

/** Loads the language files the way the game would and hands Component the lookup. */
final class Lang {
    private Lang() {
    }

    static void load(List<ModLoader.LoadedMod> mods, PrintStream out) throws Exception {
        Map<String, String> text = new HashMap<>();
        for (ModLoader.LoadedMod mod : mods) {
            // Only each mod's own en_us file is read. The game also reads the language files of
            // Minecraft and every other namespace, and puts the selected language over English.
            String path = "assets/" + mod.modId + "/lang/en_us.json";
            InputStream in = Lang.class.getClassLoader().getResourceAsStream(path);
            if (in == null) {
                out.println("[missing] resource " + path);
                continue;
            }
            try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                    text.put(e.getKey(), e.getValue().getAsString());
                }
            }
        }
        Set<String> reported = new HashSet<>();
        Component.setLanguage(key -> {
            String value = text.get(key);
            if (value == null && reported.add(key)) {
                out.println("[missing] translation " + key);
            }
            return value;
        });
    }
}
