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

/** J5: the attack key (right mouse) runs each kagune's normal attack, with sneak its special one, through ActionEvents. */
class KaguneAttackTest {
    // item, damage type, whether it shoots projectiles, whether sneaking gives a special attack
    private static final String[][] KAGUNE = {
            {"kaneki_kagune_3", "rinkaku", "", "special"},
            {"kaneki_kagune_4", "rinkaku", "", "special"},
            {"nishio_kagune", "bikaku", "", "special"},
            {"kirishima_kagune_a", "ukaku", "projectiles", "special"},
            {"kirishima_kagune_t", "ukaku", "projectiles", "special"},
            {"tsukiyama_kagune", "koukaku", "", ""}};

    @Test
    void eachKaguneHitsATargetInFrontWithItsDamageType(@TempDir Path world) throws Exception {
        List<String> actions = new ArrayList<>();
        int[] at = new int[KAGUNE.length];
        for (int i = 0; i < KAGUNE.length; i++) {
            at[i] = actions.size() + 1; // steps[0] is what the host printed before the first action
            actions.addAll(List.of("give tokyoghoulmod:" + KAGUNE[i][0] + "_item", "use", "press R", "tick 2",
                    "summon minecraft:iron_golem", "press MOUSE2", "tick 120",
                    "summon minecraft:iron_golem", "sneak on", "press MOUSE2", "sneak off", "tick 60", "press R", "tick 70"));
        }
        actions.add("stop");
        String[] steps = Launcher.run(world, actions).split("\n> ");

        for (int i = 0; i < KAGUNE.length; i++) {
            String normal = steps[at[i] + 5] + steps[at[i] + 6];
            String special = steps[at[i] + 9] + steps[at[i] + 10] + steps[at[i] + 11];
            assertTrue(hits(normal, KAGUNE[i][1]), KAGUNE[i][0] + " normal attack:\n" + normal);
            assertTrue(hits(special, KAGUNE[i][1]) == !KAGUNE[i][3].isEmpty(), KAGUNE[i][0] + " special attack:\n" + special);
            boolean shoots = !KAGUNE[i][2].isEmpty();
            assertTrue(normal.contains("[client] + tokyoghoulmod:kirishima_kagune_projectile_") == shoots, normal);
            assertTrue(special.contains("[client] + tokyoghoulmod:kirishima_kagune_projectile_") == shoots, special);
        }
        assertFalse(String.join("", steps).contains("[error]"));
    }

    @Test
    void anAttackIsRefusedWhileInactiveBusyOrCoolingDown(@TempDir Path world) throws Exception {
        // A key pressed in one tick reaches the server in the next.
        String[] steps = Launcher.run(world, List.of("give tokyoghoulmod:kaneki_kagune_3_item", "use",
                "press MOUSE2", "tick 1", "show player",                                    // 3-5: inactive: the key sends nothing
                "press R", "tick 2", "press MOUSE2", "tick 4", "show player",                 // 6-10: attack: busy, cooldown 80, lock 40
                "press MOUSE2", "tick 1", "show player",                                    // 11-13: busy: refused
                "tick 40", "sneak on", "press MOUSE2", "tick 1", "sneak off", "show player", // 14-19: lock over, cooldown left: refused
                "tick 40", "sneak on", "press MOUSE2", "tick 1", "sneak off", "show player", // 20-25: cooldown over: special attack
                "stop")).split("\n> ");

        assertTrue(steps[5].contains("Action:\"NONE\",Busy:0b,Cooldowns:{ATTACK:0,"), steps[5]);
        assertTrue(steps[10].contains("Action:\"NORMAL_ATTACK\",Busy:1b,Cooldowns:{ATTACK:76,DODGE:0,ACTION_LOCK:36}"), steps[10]);
        assertTrue(steps[13].contains("Action:\"NORMAL_ATTACK\",Busy:1b,Cooldowns:{ATTACK:74,DODGE:0,ACTION_LOCK:34}"), steps[13]);
        assertTrue(steps[19].contains("Action:\"NONE\",Busy:0b,Cooldowns:{ATTACK:32,"), steps[19]);
        assertTrue(steps[25].contains("Action:\"SPECIAL_ATTACK\",Busy:1b,Cooldowns:{ATTACK:19,DODGE:0,ACTION_LOCK:9}"), steps[25]);
    }

    @Test
    void kirishimaASpecialShotsCircleTheLookAxisWhenLookingStraightUp(@TempDir Path world) throws Exception {
        String out = Launcher.run(world, List.of("give tokyoghoulmod:kirishima_kagune_a_item", "use", "press R", "tick 2",
                "look -90", "sneak on", "press MOUSE2", "sneak off", "tick 3", "show 213", "show 215", "show 217", "stop"));
        // The axis is the vertical line through the player at (0.5, 0.5): each shot keeps away from it.
        Matcher m = Pattern.compile("\\[show] tokyoghoulmod:kirishima_kagune_projectile_\\w+#\\d+ at \\(([-\\d.]+), [-\\d.]+, ([-\\d.]+)\\)").matcher(out);
        int shots = 0;
        for (; m.find(); shots++) {
            assertTrue(Math.hypot(Double.parseDouble(m.group(1)) - 0.5, Double.parseDouble(m.group(2)) - 0.5) > 0.5, out);
        }
        assertTrue(shots == 3, out);
    }

    @Test
    void nishioSpecialAttackPausesWhileABranchTipIsInAWall(@TempDir Path world) throws Exception {
        // Stone on both sides ahead, where the branch tips (on either side of the player) reach it as the trunk grows.
        List<String> actions = new ArrayList<>(List.of("give tokyoghoulmod:nishio_kagune_item", "use",
                "useblock minecraft:stone -1 0 4", "useblock minecraft:stone 1 0 4", "press R", "tick 1",
                "sneak on", "press MOUSE2", "sneak off"));
        for (int i = 0; i < 20; i++) {
            actions.addAll(List.of("tick 1", "render"));
        }
        actions.add("stop");
        String out = Launcher.run(world, actions);

        Matcher m = Pattern.compile("nishio_kagune_entity\\.png: (\\d+) vertices").matcher(out.substring(out.indexOf("> sneak off")));
        List<String> drawn = new ArrayList<>();
        while (m.find()) {
            drawn.add(m.group(1));
        }
        // Two ticks of growth bring a tip into the wall; from then on the trunk neither grows nor is drawn back.
        assertEquals(20, drawn.size(), out);
        assertEquals(List.of(drawn.get(1)), drawn.subList(1, 20).stream().distinct().toList(), drawn.toString());
        assertFalse(out.contains("[error]"), out);
    }

    /** Whether the golem took more than 0 damage of this type. */
    private static boolean hits(String text, String type) {
        Matcher m = Pattern.compile("\\[damage] minecraft:iron_golem#\\d+ \\(health [^)]*\\) takes ([\\d.]+) \\(" + type + "\\)").matcher(text);
        while (m.find()) {
            if (Double.parseDouble(m.group(1)) > 0) {
                return true;
            }
        }
        return false;
    }
}
