/*
 * Kills mobs in scripted sessions and checks the drop line each death prints: a villager, a
 * pillager set burning by lightning, and a pig that must drop nothing.
 */
package com.github.draleren.event;

import java.nio.file.Path;
import java.util.List;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.launch.Launcher;

import static org.junit.jupiter.api.Assertions.assertTrue;

/** J23: mobs in the human registry drop flesh (1 to 3), cooked when they die burning. */
class FleshDropsTest {
    /**
     * The optional "2 " or "3 " prefix allows a stack count, while a bare item name stands for
     * one; the closing newline makes the item the last entry on its line, and max health 20 fits
     * villagers and pillagers only.
     */
    private static boolean drops(String out, String mob, String item) {
        return Pattern.compile("\\[drops] minecraft:" + mob + "#\\d+ \\(health 0/20\\): ([23] )?tokyoghoulmod:" + item + "\n")
                .matcher(out).find();
    }

    @Test
    void aKilledVillagerDropsHumanFlesh(@TempDir Path world) throws Exception {
        String out = Launcher.run(world, List.of("summon minecraft:villager 2 0 0.5", "kill nearest", "stop"));
        assertTrue(drops(out, "villager", "human_flesh"), out);
    }

    @Test
    void fleshByTypeAndFireAndNoneForOtherMobs(@TempDir Path world) throws Exception {
        String out = Launcher.run(world, List.of("summon minecraft:pillager 6 0 6", "summon minecraft:lightning_bolt 6 0 6",
                "tick 5", "kill nearest", "tick 25", "summon minecraft:pig 2 0 0.5", "kill nearest", "stop"));
        // Struck by lightning the pillager burns: the evil variant, cooked.
        assertTrue(drops(out, "pillager", "cooked_evil_human_flesh"), out);
        assertTrue(out.contains("[drops] minecraft:pig#") && out.contains("(health 0/10): none"), out);
    }
}
