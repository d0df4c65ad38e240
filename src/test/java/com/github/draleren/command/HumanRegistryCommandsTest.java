package com.github.draleren.command;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.launch.Launcher;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** J24: /tokyoghoul humanflesh and /tokyoghoul human change their registries and JSON files in the world's data folder. */
class HumanRegistryCommandsTest {
    @Test
    void humanFleshCommandsChangeTheListAndItsFile(@TempDir Path world) throws Exception {
        Path file = world.resolve("data/tokyoghoul_human_flesh.json");
        String out = Launcher.run(world, List.of("/tokyoghoul humanflesh list", "stop"));
        // Defaults are written on the first start.
        assertTrue(Files.readString(file).contains("tokyoghoulmod:human_flesh"), Files.readString(file));
        assertTrue(out.contains("[chat] Human meat items:"), out);
        assertTrue(out.contains("[chat] - tokyoghoulmod:cooked_witch_flesh"), out);

        out = Launcher.run(world, List.of("/tokyoghoul humanflesh add tokyoghoulmod:quinque_steel_ingot", "/tokyoghoul humanflesh list", "stop"));
        assertTrue(out.contains("[chat] Added tokyoghoulmod:quinque_steel_ingot"), out);
        assertTrue(out.contains("[chat] - tokyoghoulmod:quinque_steel_ingot"), out);
        assertTrue(Files.readString(file).contains("tokyoghoulmod:quinque_steel_ingot"), Files.readString(file));

        // The file is read back on the next start; remove takes the item out of list and file.
        out = Launcher.run(world, List.of("/tokyoghoul humanflesh list", "/tokyoghoul humanflesh remove tokyoghoulmod:quinque_steel_ingot", "stop"));
        assertTrue(out.contains("[chat] - tokyoghoulmod:quinque_steel_ingot"), out);
        assertTrue(out.contains("[chat] Removed tokyoghoulmod:quinque_steel_ingot"), out);
        assertFalse(Files.readString(file).contains("tokyoghoulmod:quinque_steel_ingot"), Files.readString(file));

        // An unknown id never lands in the file under its own name.
        out = Launcher.run(world, List.of("/tokyoghoul humanflesh add tokyoghoulmod:no_such_item", "stop"));
        assertFalse(out.contains("[error]"), out);
        assertFalse(Files.readString(file).contains("no_such_item"), Files.readString(file));
    }

    @Test
    void humanMobCommandsChangeTheListAndItsFile(@TempDir Path world) throws Exception {
        Path file = world.resolve("data/tokyoghoul_human_flesh_mobs.json");
        String out = Launcher.run(world, List.of("/tokyoghoul human list", "/tokyoghoul human add minecraft:pig",
                "/tokyoghoul human list", "stop"));
        assertTrue(out.contains("[chat] Human meat mobs:"), out);
        assertTrue(out.contains("[chat] - minecraft:villager"), out);
        assertTrue(out.contains("[chat] Added minecraft:pig"), out);
        assertTrue(out.contains("[chat] - minecraft:pig"), out);
        assertTrue(Files.readString(file).contains("minecraft:pig"), Files.readString(file));

        out = Launcher.run(world, List.of("/tokyoghoul human remove minecraft:pig", "/tokyoghoul human list", "stop"));
        assertTrue(out.contains("[chat] Removed minecraft:pig"), out);
        assertFalse(out.contains("[chat] - minecraft:pig"), out);
        assertFalse(Files.readString(file).contains("minecraft:pig"), Files.readString(file));

        out = Launcher.run(world, List.of("/tokyoghoul human add tokyoghoulmod:no_such_mob", "/tokyoghoul nonsense", "stop"));
        assertFalse(out.contains("[error]"), out);
        // A line the dispatcher can't parse fails with brigadier's message and result 0.
        assertTrue(out.contains("[chat] Incorrect argument for command"), out);
        assertTrue(out.contains("[command] result 0"), out);
        assertFalse(Files.readString(file).contains("no_such_mob"), Files.readString(file));
    }
}
