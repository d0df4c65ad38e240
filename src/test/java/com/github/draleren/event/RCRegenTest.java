package com.github.draleren.event;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.launch.Launcher;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** J9: RC regenerates over time, flesh restores it (RCEvents), the HUD shows it. */
class RCRegenTest {
    @Test
    void rcRegeneratesFleshRestoresItAndTheHudShowsIt(@TempDir Path world) throws Exception {
        String[] out = Launcher.run(world, List.of("give tokyoghoulmod:kaneki_kagune_4_item", "use", "tick 100",
                "show player", "tick 90", "show player", "give tokyoghoulmod:cooked_human_flesh", "use", "show player", "render")).split("\n> ");
        // At full health one RC comes back every 30 ticks.
        assertTrue(out[4].contains("rc_data:{MaxRC:500,RC:473,"), out[4]);
        assertTrue(out[6].contains("rc_data:{MaxRC:500,RC:476,"), out[6]);
        // Flesh gives 300, up to the maximum.
        assertTrue(out[9].contains("rc_data:{MaxRC:500,RC:500,"), out[9]);
        assertTrue(out[10].contains("[hud] text \"RC: 500 / 500\" at (10,225)"), out[10]);
    }

    @Test
    void anyPlayerGainsRcFromFleshOnlyAndWithoutAnEffectSeesNoHud(@TempDir Path world) throws Exception {
        String[] out = Launcher.run(world, List.of("food 10", "give minecraft:bread", "use", "show player", "give minecraft:rotten_flesh", "use",
                "show player", "give tokyoghoulmod:cooked_human_flesh", "use", "show player", "render")).split("\n> ");
        // Bread gives none (RC:1 is one regeneration), rotten flesh 50, flesh 300.
        assertTrue(out[4].contains("rc_data:{MaxRC:2000,RC:1,"), out[4]);
        assertTrue(out[7].contains("rc_data:{MaxRC:2000,RC:52,"), out[7]);
        assertTrue(out[10].contains("rc_data:{MaxRC:2000,RC:353,"), out[10]);
        assertFalse(out[11].contains("[hud] text \"RC:"), out[11]);
    }
}
