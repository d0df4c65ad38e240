package com.github.draleren.item;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.launch.Launcher;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** J3: eating a kagune item gives its ghoul effect, full health and max RC by level (level 1: a tenth), synced to the client. */
class BecomeGhoulTest {
    // item, effect, max RC at level 1
    private static final String[][] KAGUNE = {
            {"kaneki_kagune_3", "kaneki_ghoul_3_active_effect", "300"},
            {"nishio_kagune", "nishio_ghoul_active_effect", "400"},
            {"kaneki_kagune_4", "kaneki_ghoul_4_active_effect", "500"},
            {"kirishima_kagune_a", "kirishima_ghoul_a_active_effect", "500"},
            {"kirishima_kagune_t", "kirishima_ghoul_t_active_effect", "400"},
            {"tsukiyama_kagune", "tsukiyama_ghoul_active_effect", "500"}};

    @Test
    void eatingEachKaguneItemMakesAGhoulOfItsKind(@TempDir Path world) throws Exception {
        // A villager ghoul wounds the player first; food 10 keeps natural regeneration off.
        List<String> actions = new ArrayList<>(List.of("food 10", "summon tokyoghoulmod:villager_ghoul_c_rinkaku_entity 0.5 0 2",
                "tick 60", "kill 3", "show player"));
        for (int i = 0; i < KAGUNE.length; i++) {
            actions.addAll(List.of("give tokyoghoulmod:" + KAGUNE[i][0] + "_item", "use", "render", "show player"));
            if (i == 0) {
                actions.addAll(List.of("press R", "tick 2"));
            }
        }
        actions.add("stop");
        String[] steps = Launcher.run(world, actions).split("\n> ");

        assertTrue(steps[5].contains("/20) at") && !steps[5].contains("(health 20/20)"), steps[5]);
        for (int i = 0; i < KAGUNE.length; i++) {
            int at = 6 + 4 * i + (i > 0 ? 2 : 0);
            String use = steps[at + 1], render = steps[at + 2], show = steps[at + 3];
            String rc = KAGUNE[i][2];
            assertTrue(use.contains("[use] minecraft:player#1 (health 20/20) finished using tokyoghoulmod:" + KAGUNE[i][0] + "_item"), use);
            // Only this kagune's effect remains; the server's RC and the client's HUD agree.
            assertTrue(show.contains("effects: tokyoghoulmod:" + KAGUNE[i][1] + " amp 0 -1t\n"), show);
            assertTrue(show.contains("GhoulState:\"INACTIVE\""), show);
            // RC filled to the max, less at most one heal (10 RC) in the tick after eating.
            Matcher m = Pattern.compile("rc_data:\\{MaxRC:" + rc + ",RC:(\\d+),").matcher(show);
            assertTrue(m.find() && Integer.parseInt(m.group(1)) >= Integer.parseInt(rc) - 10, show);
            assertTrue(render.contains("[hud] text \"RC: " + m.group(1) + " / " + rc + "\""), render);
        }
        // Eating while the kagune is out removes its parts first.
        assertTrue(steps[11].contains("[client] + tokyoghoulmod:kaneki_kagune_extendable_entity x3"), steps[11]);
        assertTrue(steps[13].contains("[client] - tokyoghoulmod:kaneki_kagune_extendable_entity x3"), steps[13]);
        assertFalse(String.join("", steps).contains("[error]"));
    }
}
