package com.github.draleren.event;

import java.nio.file.Path;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.launch.Launcher;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** J22: spawn placements, natural animal spawns that become villagers, and the wandering trader's kakuhou and RC cell trades. */
class NaturalSpawningTest {
    private static long count(String out, String prefix) {
        return out.lines().filter(l -> l.startsWith(prefix)).count();
    }

    @Test
    void naturalSpawnsFollowTheModsRulesAndSomeAnimalsComeAsVillagers(@TempDir Path world) throws Exception {
        String out = Launcher.run(world, List.of("spawn minecraft:pig 40", "spawn tokyoghoulmod:kaneki_ghoul_3_entity 10",
                "spawn tokyoghoulmod:kaneki_ghoul_4_entity 10", "stop"));
        // The wandering trader's generic trades (WandererTradesEvent) buy and sell kakuhou and RC cells.
        assertTrue(out.contains("[trades] wandering trader: 22 trades: 1 kakuhou_c -> 1 emerald (max 12, xp 10, price x1.0), "
                + "2 emerald -> 1 kakuhou_c"), out);
        assertTrue(out.contains("6 emerald -> 1 red_koukaku_rc_cell (max 12, xp 10, price x1.0)\n"), out);

        // About 3 in 10 natural pig spawns are cancelled, and a villager stands in for each.
        Matcher pigs = Pattern.compile("\\[spawn\\] minecraft:pig: 40 tries, (\\d+) spawned, (\\d+) canceled, 0 refused").matcher(out);
        assertTrue(pigs.find(), out);
        int canceled = Integer.parseInt(pigs.group(2));
        assertTrue(canceled > 0, out);
        assertEquals(canceled, count(out, "[client] + minecraft:villager#"), out);
        assertEquals(Integer.parseInt(pigs.group(1)), count(out, "[client] + minecraft:pig#"), out);

        // By day the neutral rule (Kaneki 3) lets ghouls spawn; the hostile one (Kaneki 4) wants the dark.
        assertTrue(out.contains("[spawn] tokyoghoulmod:kaneki_ghoul_3_entity: 10 tries, 10 spawned, 0 canceled, 0 refused"), out);
        assertTrue(out.contains("[spawn] tokyoghoulmod:kaneki_ghoul_4_entity: 10 tries, 0 spawned, 0 canceled, 10 refused"), out);
    }

    @Test
    void onlyNaturalAnimalSpawnsAreReplaced_andHostileGhoulsSpawnAtNight(@TempDir Path world) throws Exception {
        String out = Launcher.run(world, List.of("summon minecraft:pig", "summon minecraft:pig", "summon minecraft:pig",
                "summon minecraft:pig", "summon minecraft:pig", "summon minecraft:pig", "summon minecraft:pig",
                "summon minecraft:pig", "summon minecraft:pig", "summon minecraft:pig",
                "tick 13000", "spawn tokyoghoulmod:kaneki_ghoul_4_entity 40", "stop"));
        // Summoned (COMMAND) pigs pass through.
        assertEquals(10, count(out, "[summon] minecraft:pig#"), out);
        assertFalse(out.contains("minecraft:villager"), out);
        // At night the hostile rule passes some tries; a ghoul is no animal, so none is replaced.
        Matcher ghouls = Pattern.compile("\\[spawn\\] tokyoghoulmod:kaneki_ghoul_4_entity: 40 tries, (\\d+) spawned, 0 canceled").matcher(out);
        assertTrue(ghouls.find() && Integer.parseInt(ghouls.group(1)) > 0, out);
    }
}
