/*
 * Builds one long action script that, for each kagune item in turn, gives and uses it, presses R,
 * shows the player, presses R again and shows again. It then splits the log into per-action steps
 * and checks that each part appeared and then vanished while the state toggled. The first kagune
 * also gets a dash (V) in between, to check that its part moves with the player.
 */
package com.github.draleren.event;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.launch.Launcher;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** J4: R activates each kagune (its parts appear and follow the player); R again sends DeactivationPacket and removes them. */
class KaguneActivationTest {
    // item, a part the activation packet creates
    private static final String[][] KAGUNE = {
            {"nishio_kagune", "nishio_kagune_extendable_entity #10"},
            {"kaneki_kagune_3", "kaneki_kagune_extendable_entity x3"},
            {"kaneki_kagune_4", "kaneki_kagune_extendable_entity x4"},
            {"kirishima_kagune_a", "kirishima_kagune_orange_l_entity x45"},
            {"kirishima_kagune_t", "kirishima_kagune_orange_l_entity x31"},
            {"tsukiyama_kagune", "tsukiyama_kagune_extendable_entity #"}};

    @Test
    void rActivatesAndDeactivatesEachKagune(@TempDir Path world) throws Exception {
        // R before any ghoul effect sends nothing.
        List<String> actions = new ArrayList<>(List.of("press R", "tick 2", "show player"));
        // at[i] is the step index of the give action for kagune i; for example, the three opening
        // actions make at[0] equal 4, so its R press is step 6 and the tick that spawns parts is
        // step 7.
        int[] at = new int[KAGUNE.length];
        for (int i = 0; i < KAGUNE.length; i++) {
            at[i] = actions.size() + 1; // steps[0] is what the host printed before the first action
            actions.addAll(List.of("give tokyoghoulmod:" + KAGUNE[i][0] + "_item", "use", "press R", "tick 2", "show player"));
            if (i == 0) {
                actions.addAll(List.of("show 10", "press V", "tick 10", "show player", "show 10"));
            }
            actions.addAll(List.of("press R", "tick 2", "show player"));
        }
        actions.add("stop");
        String[] steps = Launcher.run(world, actions).split("\n> ");

        // steps[2] is the tick after the opening R press, made before any ghoul effect exists.
        assertFalse(steps[2].contains("[client] +"), steps[2]);
        assertTrue(steps[3].contains("GhoulState:\"INACTIVE\""), steps[3]);
        for (int i = 0; i < KAGUNE.length; i++) {
            // Five extra dash steps follow the first kagune's show, so its second R press lands at
            // off+5; with at[0] equal to 4, off is 9, the removing tick is step 15 and the state
            // shows in step 16.
            int off = at[i] + (i == 0 ? 5 : 0);
            assertTrue(steps[at[i] + 3].contains("[client] + tokyoghoulmod:" + KAGUNE[i][1]), steps[at[i] + 3]);
            assertTrue(steps[at[i] + 4].contains("GhoulState:\"ACTIVE\""), steps[at[i] + 4]);
            assertTrue(steps[off + 6].contains("[client] - tokyoghoulmod:" + KAGUNE[i][1]), steps[off + 6]);
            assertFalse(steps[off + 6].contains("[client] +"), steps[off + 6]);
            assertTrue(steps[off + 7].contains("GhoulState:\"INACTIVE\""), steps[off + 7]);
        }
        // The first kagune's extendable (#10) moves with the player when the player dashes (V).
        int d = at[0];
        double[] player0 = pos(steps[d + 4]), part0 = pos(steps[d + 5]), player1 = pos(steps[d + 8]), part1 = pos(steps[d + 9]);
        assertTrue(steps[d + 5].contains("nishio_kagune_extendable_entity#10"), steps[d + 5]);
        // The dash must move the player more than one block along z, otherwise the per-axis
        // comparison below would pass with no movement at all.
        assertTrue(Math.abs(player1[2] - player0[2]) > 1, steps[d + 8]);
        for (int axis = 0; axis < 3; axis++) {
            assertEquals(player1[axis] - player0[axis], part1[axis] - part0[axis], 0.02, steps[d + 9]);
        }
        assertFalse(String.join("", steps).contains("[error]"));
    }

    /**
     * The health group is optional because parts print no health; the three captured groups are x,
     * y and z.
     */
    private static double[] pos(String show) {
        Matcher m = Pattern.compile("\\[show] \\S+ (?:\\(health [^)]*\\) )?at \\(([-\\d.]+), ([-\\d.]+), ([-\\d.]+)\\)").matcher(show);
        assertTrue(m.find(), show);
        return new double[] {Double.parseDouble(m.group(1)), Double.parseDouble(m.group(2)), Double.parseDouble(m.group(3))};
    }
}
