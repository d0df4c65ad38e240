/*
 * Runs the data generator into one temporary folder and checks each of the four damage-type files
 * it writes, field by field and against the copy under src/main/resources, then starts the server
 * on a second, empty world folder and checks from its output that it reads the shipped set back.
 */
package com.github.draleren;

import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.launch.Launcher;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** J2: the data run writes the four damage types built by TokyoGhoulDamageTypes; the shipped copies match and the server reads them. */
class DataRunTest {
    @Test
    void theDataRunWritesTheFourDamageTypes(@TempDir Path output, @TempDir Path world) throws Exception {
        Launcher.runData(output);
        for (String name : new String[] {"ukaku", "koukaku", "rinkaku", "bikaku"}) {
            // Path follows the datapack layout data/<namespace>/damage_type/<name>.json.
            Path file = output.resolve("data/tokyoghoulmod/damage_type/" + name + ".json");
            assertTrue(Files.exists(file), file.toString());
            JsonObject json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
            assertEquals(name, json.get("message_id").getAsString());
            assertEquals(0.1F, json.get("exhaustion").getAsFloat());
            Path shipped = Path.of("src/main/resources/data/tokyoghoulmod/damage_type/" + name + ".json");
            // Parsed Gson trees are compared, not text, so whitespace and key order in the shipped
            // file do not matter.
            assertEquals(json, JsonParser.parseString(Files.readString(shipped)), shipped.toString());
        }

        // The single action "stop" starts the server and shuts it down again.
        String out = Launcher.run(world, java.util.List.of("stop"));
        assertTrue(out.contains("[data] 4 damage types from tokyoghoulmod"), out);
    }
}
