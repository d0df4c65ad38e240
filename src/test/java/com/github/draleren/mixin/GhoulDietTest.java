package com.github.draleren.mixin;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.launch.Launcher;

import static org.junit.jupiter.api.Assertions.assertTrue;

/** J11: a human eating raw flesh gets nausea; a ghoul is sickened by normal food and gets no food from it or from cake. */
class GhoulDietTest {
    @Test
    void humansAndGhoulsEatDifferently(@TempDir Path world) throws Exception {
        String out = Launcher.run(world, List.of("food 10", "give tokyoghoulmod:human_flesh", "use", "useblock cake", "show player",
                "tick 200", "give tokyoghoulmod:kaneki_kagune_3_item", "use", "food 10", "give tokyoghoulmod:human_flesh", "use", "show player",
                "give bread", "use", "useblock cake", "show player", "stop"));
        String[] shown = out.split("> show player");
        // Human: raw flesh feeds (10 + 3) but nauseates; a cake slice feeds 2 more.
        assertTrue(shown[1].contains("effects: minecraft:nausea amp 0 ") && shown[1].contains("food: 15 "), shown[1]);
        // Ghoul: human flesh feeds without sickness.
        assertTrue(shown[2].contains("effects: tokyoghoulmod:kaneki_ghoul_3_active_effect amp 0 -1t\n") && shown[2].contains("food: 13 "), shown[2]);
        // The bread is used up for nothing but sickness, and the cake slice gives no food.
        assertTrue(shown[2].contains("finished using minecraft:bread -> empty"), shown[2]);
        assertTrue(shown[3].contains("minecraft:hunger amp 0 1198t, minecraft:weakness amp 0 1198t, minecraft:slowness amp 0 1198t"), shown[3]);
        assertTrue(shown[3].contains("minecraft:nausea amp 0 198t"), shown[3]);
        assertTrue(shown[2].contains("{minecraft:cake}{bites=0} -> SUCCESS") && shown[3].contains("food: 13 "), shown[3]);
    }
}
