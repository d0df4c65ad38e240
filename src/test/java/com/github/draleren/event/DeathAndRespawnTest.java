package com.github.draleren.event;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.launch.Launcher;

import static org.junit.jupiter.api.Assertions.assertTrue;

/** J17: death removes the kagune; respawn carries the ghoul effect and one level less, RC full at the new max; logout deactivates; capabilities load again; a change of dimension resends them. */
class DeathAndRespawnTest {
    @Test
    void deathRespawnLogoutAndRestart(@TempDir Path world) throws Exception {
        String out = Launcher.run(world, List.of("give tokyoghoulmod:kaneki_kagune_3_item", "use",
                "give tokyoghoulmod:kakuhou_a 3", "use", "use", "use", "show player", "press R", "tick 5",
                "kill player", "tick 1", "tick 24", "show player", "press R", "tick 3", "stop"));
        // Level 4 (exp 60 of 61) with RC at most 1200 before dying.
        assertTrue(out.contains("ghoul_data:{GhoulExp:60,GhoulState:\"INACTIVE\"}"), out);
        assertTrue(out.contains("rc_data:{MaxRC:1200,"), out);
        // The death itself removes the kagune (in the tick right after it).
        String death = out.substring(out.indexOf("> kill player"));
        assertTrue(death.substring(0, death.indexOf("> tick 24")).contains("[client] - tokyoghoulmod:kaneki_kagune_l_entity"), death);
        String respawned = death.substring(death.indexOf("> show player"), death.indexOf("> press R"));
        assertTrue(respawned.contains("effects: tokyoghoulmod:kaneki_ghoul_3_active_effect"), respawned);
        assertTrue(respawned.contains("ghoul_data:{GhoulExp:11,GhoulState:\"INACTIVE\"}"), respawned);
        assertTrue(respawned.contains("rc_data:{MaxRC:900,RC:900,"), respawned);
        assertTrue(out.substring(out.lastIndexOf("> press R")).contains("[client] + tokyoghoulmod:kaneki_kagune_l_entity"), out);

        // Stopped while active: the logout deactivated; the capabilities come back with the player.
        out = Launcher.run(world, List.of("show player", "stop"));
        assertTrue(out.contains("effects: tokyoghoulmod:kaneki_ghoul_3_active_effect"), out);
        assertTrue(out.contains("ghoul_data:{GhoulExp:11,GhoulState:\"INACTIVE\"}"), out);
        assertTrue(out.contains("rc_data:{MaxRC:900,"), out);
    }

    @Test
    void afterAChangeOfDimensionTheClientHasTheServersLevelAndRc(@TempDir Path world) throws Exception {
        String out = Launcher.run(world, List.of("give tokyoghoulmod:kaneki_kagune_3_item", "use", "give tokyoghoulmod:kakuhou_a", "use",
                "travel", "tick 1", "render", "stop"));
        String frame = out.substring(out.indexOf("> render"));
        assertTrue(frame.contains("[hud] text \"Lv. 3 | 11 Exp for Lv. 4\""), frame);
        assertTrue(frame.contains("[hud] text \"RC: 900 / 900\""), frame);
    }
}
