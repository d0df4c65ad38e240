package com.github.draleren.event;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.launch.Launcher;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** J15: an investigator gets exp for killing ghoul mobs and levels up; the investigator effect multiplies healing. */
class InvestigatorLevelTest {
    /** The player attacks the nearest living entity n times, 11 ticks apart. */
    private static List<String> attacks(int n) {
        List<String> actions = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            actions.add("attack nearest");
            actions.add("tick 11");
        }
        return actions;
    }

    @Test
    void killingAGhoulMobLevelsUpAndHealingIsMultiplied(@TempDir Path world) throws Exception {
        List<String> actions = new ArrayList<>(List.of("give tokyoghoulmod:doujima_item", "tick 15", "show player",
                "summon tokyoghoulmod:villager_ghoul_c_ukaku_entity 1.5 0 0.5"));
        actions.addAll(attacks(10));
        actions.addAll(List.of("show player", "stop"));
        String out = Launcher.run(world, actions);
        // Full food heals 5/6 after 10 ticks; doujima_effect's multiplier 4 makes it 3.33.
        assertTrue(out.contains("[show] minecraft:player#1 (health 23.33/23.50)"), out);
        assertTrue(out.matches("(?s).*\\[death] tokyoghoulmod:villager_ghoul_c_ukaku_entity#\\d+ \\(health 0/\\d+\\) died \\(player\\).*"), out);
        assertTrue(out.contains("[chat] Level Up"), out);
        assertTrue(out.contains("InvestigatorExp:1}"), out);
        // J28: the kill drops the experience the rate-C ghoul's getExperienceReward gives.
        assertTrue(out.matches("(?s).*\\[experience] tokyoghoulmod:villager_ghoul_c_ukaku_entity#\\d+ \\(health 0/\\d+\\) drops 6\n.*"), out);
    }

    @Test
    void expOnlyForAnInvestigatorsOwnKillOfAGhoulMob(@TempDir Path world) throws Exception {
        // A ghoul mob killed by a command, then a human killed by the investigator: no exp.
        List<String> actions = new ArrayList<>(List.of("give tokyoghoulmod:doujima_item", "tick 1",
                "summon tokyoghoulmod:villager_ghoul_c_ukaku_entity 1.5 0 3", "kill nearest", "tick 25",
                "summon minecraft:pillager 1.5 0 0.5"));
        actions.addAll(attacks(4));
        actions.addAll(List.of("show player", "stop"));
        String out = Launcher.run(world.resolve("investigator"), actions);
        assertTrue(out.contains("[death] minecraft:pillager"), out);
        assertFalse(out.contains("Level Up"), out);
        assertTrue(out.contains("InvestigatorExp:0}"), out);

        // A ghoul holding a quinque has no investigator effect: its kill of a ghoul mob gives no exp.
        actions = new ArrayList<>(List.of("give tokyoghoulmod:nishio_kagune_item", "use", "give tokyoghoulmod:doujima_item",
                "tick 1", "summon tokyoghoulmod:villager_ghoul_c_ukaku_entity 1.5 0 0.5"));
        actions.addAll(attacks(10));
        actions.addAll(List.of("show player", "stop"));
        out = Launcher.run(world.resolve("ghoul"), actions);
        assertTrue(out.matches("(?s).*\\[death] tokyoghoulmod:villager_ghoul_c_ukaku_entity#\\d+ \\(health 0/\\d+\\) died \\(player\\).*"), out);
        assertFalse(out.contains("Level Up"), out);
        assertTrue(out.contains("InvestigatorExp:0}"), out);
    }
}
