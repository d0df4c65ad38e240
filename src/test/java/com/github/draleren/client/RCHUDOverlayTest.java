package com.github.draleren.client;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.launch.Launcher;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** J18: the HUD shows a ghoul's jump pips, attack cooldown bar, RC, level and exp; a human sees none of it. */
class RCHUDOverlayTest {
    @Test
    void theHudShowsJumpsCooldownRcAndLevel(@TempDir Path world) throws Exception {
        String out = Launcher.run(world, List.of("render", "give tokyoghoulmod:kaneki_kagune_3_item", "use",
                "give tokyoghoulmod:kakuhou_a", "use", "press R", "tick 3", "press MOUSE2", "tick 50", "render",
                "tick 10", "render", "press V", "tick 1", "render", "stop"));
        String[] frames = out.split("> render");
        assertFalse(frames[1].contains("[hud] fill") || frames[1].contains("[hud] text"), frames[1]);
        // Level 3 (20 exp): two white jump pips, the level line and the RC line.
        assertTrue(frames[2].contains("[hud] fill (12,188)-(20,196) color #FFFFFFFF\n[hud] fill (29,189)-(37,197) color #AA404040\n"
                + "[hud] fill (28,188)-(36,196) color #FFFFFFFF"), frames[2]);
        assertTrue(frames[2].contains("[hud] text \"Lv. 3 | 11 Exp for Lv. 4\" at (10,210)"), frames[2]);
        assertTrue(frames[2].contains(" / 900\" at (10,225) color #FFFFFF shadow"), frames[2]);
        // After the attack lock, the cooldown bar fills as the cooldown runs out.
        assertTrue(frames[2].contains("[hud] fill (337,225)-(417,233) color #FF000000\n[hud] fill (337,225)-(357,233) color #FFFFFFFF"), frames[2]);
        assertTrue(frames[3].contains("[hud] fill (337,225)-(377,233) color #FFFFFFFF"), frames[3]);
        // A dash spends one jump: the second pip turns black.
        assertTrue(frames[4].contains("[hud] fill (28,188)-(36,196) color #FF000000"), frames[4]);
    }
}
