/*
 * Each test runs several server starts on the same world folder, so the two JSON registries
 * persist between them. The first test lets a bare start write the defaults, adds an entry to each
 * list by command, then on a third start lists, removes and lists again and checks the files
 * followed. The second test sends unknown ids, then commands after "cheats off", and requires both
 * files to stay byte for byte as they were; finally it writes a mob list by hand with one unknown
 * id and checks that id is skipped on reading.
 */
package com.github.draleren.command;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.launch.Launcher;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** J24: /tokyoghoul humanflesh and /tokyoghoul human change their registries and JSON files in the world's data folder. */
class HumanRegistryCommandsTest {
    @Test
    void bothRegistriesAreWrittenChangedAndReadBack(@TempDir Path world) throws Exception {
        // Item ids and mob ids live in two separate files in the world's data folder.
        Path items = world.resolve("data/tokyoghoul_human_flesh.json");
        Path mobs = world.resolve("data/tokyoghoul_human_flesh_mobs.json");
        // The first start writes the defaults.
        Launcher.run(world, List.of("stop"));
        assertTrue(Files.readString(items).contains("tokyoghoulmod:cooked_witch_flesh"), Files.readString(items));
        assertTrue(Files.readString(mobs).contains("minecraft:villager"), Files.readString(mobs));

        String out = Launcher.run(world, List.of("/tokyoghoul humanflesh add tokyoghoulmod:quinque_steel_ingot",
                "/tokyoghoul human add minecraft:pig", "stop"));
        // Each command replies in chat; the files are read only after Launcher.run returns, so
        // they show what remained written once the server stopped.
        assertTrue(out.contains("[chat] Added tokyoghoulmod:quinque_steel_ingot"), out);
        assertTrue(out.contains("[chat] Added minecraft:pig"), out);
        assertTrue(Files.readString(items).contains("tokyoghoulmod:quinque_steel_ingot"), Files.readString(items));
        assertTrue(Files.readString(mobs).contains("minecraft:pig"), Files.readString(mobs));

        // The next start reads the files back; remove takes the entries out of list and file.
        out = Launcher.run(world, List.of("/tokyoghoul humanflesh list", "/tokyoghoul human list",
                "/tokyoghoul humanflesh remove tokyoghoulmod:quinque_steel_ingot", "/tokyoghoul human remove minecraft:pig",
                "/tokyoghoul humanflesh list", "/tokyoghoul human list", "stop"));
        assertEquals(2, out.lines().filter(l -> l.equals("[chat] Human meat items:")).count(), out);
        // Each added id is listed once, in the first list only, because its remove runs before the
        // second list.
        assertEquals(1, out.lines().filter(l -> l.equals("[chat] - tokyoghoulmod:quinque_steel_ingot")).count(), out);
        assertEquals(1, out.lines().filter(l -> l.equals("[chat] - minecraft:pig")).count(), out);
        // villager, never removed, shows in both human lists.
        assertEquals(2, out.lines().filter(l -> l.equals("[chat] - minecraft:villager")).count(), out);
        assertTrue(out.contains("[chat] Removed tokyoghoulmod:quinque_steel_ingot"), out);
        assertTrue(out.contains("[chat] Removed minecraft:pig"), out);
        // The removals reach the files as well as the lists.
        assertFalse(Files.readString(items).contains("quinque_steel_ingot"), Files.readString(items));
        assertFalse(Files.readString(mobs).contains("minecraft:pig"), Files.readString(mobs));
    }

    @Test
    void anUnknownIdOrAPlayerWithoutCheatsChangesNeitherListNorFile(@TempDir Path world) throws Exception {
        Path items = world.resolve("data/tokyoghoul_human_flesh.json");
        Path mobs = world.resolve("data/tokyoghoul_human_flesh_mobs.json");
        // pig is put in the mob list first so the later remove after "cheats off" has an entry it
        // must leave alone.
        Launcher.run(world, List.of("/tokyoghoul human add minecraft:pig", "stop"));
        String itemsBefore = Files.readString(items), mobsBefore = Files.readString(mobs);
        String out = Launcher.run(world, List.of("/tokyoghoul humanflesh add nosuchmod:nothing",
                "/tokyoghoul human add nosuchmod:nobody", "/tokyoghoul humanflesh remove nosuchmod:nothing",
                "/tokyoghoul human remove nosuchmod:nobody", "cheats off", "/tokyoghoul humanflesh add tokyoghoulmod:quinque_steel_ingot",
                "/tokyoghoul human remove minecraft:pig", "/tokyoghoul humanflesh list", "/tokyoghoul human list", "stop"));
        // None of the four unknown-id commands and neither command after "cheats off" may report
        // success.
        assertFalse(out.contains("[chat] Added") || out.contains("[chat] Removed"), out);
        // An unknown item id must not show up in the list as minecraft:air.
        assertFalse(out.contains("[chat] - minecraft:air"), out);
        // pig survives because its remove ran after "cheats off".
        assertTrue(out.contains("[chat] - minecraft:pig"), out);
        assertFalse(out.contains("[error]"), out);
        // Whole-file string comparison, so even a rewrite with the same entries in another format
        // fails.
        assertEquals(itemsBefore, Files.readString(items));
        assertEquals(mobsBefore, Files.readString(mobs));

        // An unknown id in a saved list is skipped when it is read back.
        Files.writeString(mobs, "[\"nosuchmod:nobody\", \"minecraft:villager\"]");
        out = Launcher.run(world, List.of("/tokyoghoul human list", "stop"));
        assertTrue(out.contains("[chat] - minecraft:villager"), out);
        assertFalse(out.contains("[chat] - minecraft:pig"), out);
    }
}
