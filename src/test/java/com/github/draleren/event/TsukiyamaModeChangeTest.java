package com.github.draleren.event;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.launch.Launcher;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** J6: sneak + attack click switches Tsukiyama's kagune between tentacle and sword; the sword attack lunges with DEFENCE. */
class TsukiyamaModeChangeTest {
    private static final String SWORD = "textures/entity/tsukiyama_kagune_sword_tip_entity.png:";
    private static final String TIP = "textures/entity/tsukiyama_kagune_s_entity.png:";

    @Test
    void sneakAttackSwitchesModeUnlessBusyOrCoolingDown(@TempDir Path world) throws Exception {
        String[] steps = Launcher.run(world, List.of("give tokyoghoulmod:tsukiyama_kagune_item", "use", "press R", "tick 2",
                "render",                                                               // 5: tentacle mode
                "sneak on", "press MOUSE2", "tick 1", "sneak off", "render",            // 6-10: sword mode
                "summon minecraft:iron_golem", "press MOUSE2", "tick 1", "show player", // 11-14: sword attack
                "tick 40",                                                              // 15: the golem is hit
                "sneak on", "press MOUSE2", "tick 1", "sneak off", "render",            // 16-20: cooldown: no change
                "tick 20", "sneak on", "press MOUSE2", "tick 1", "sneak off", "render", // 21-26: back to tentacles
                "stop")).split("\n> ");

        assertTrue(steps[5].contains(TIP) && !steps[5].contains(SWORD), steps[5]);
        assertTrue(steps[10].contains(SWORD) && !steps[10].contains(TIP), steps[10]);
        // The sword attack: DEFENCE for 30 ticks and a lunge forward.
        assertTrue(steps[14].contains("tokyoghoulmod:defence amp 0 29t") && steps[14].contains("Action:\"NORMAL_ATTACK\""), steps[14]);
        assertTrue(steps[15].contains("(koukaku)"), steps[15]);
        assertTrue(steps[20].contains(SWORD) && !steps[20].contains(TIP), steps[20]);
        assertTrue(steps[26].contains(TIP) && !steps[26].contains(SWORD), steps[26]);
        assertFalse(String.join("", steps).contains("[error]"));
    }
}
