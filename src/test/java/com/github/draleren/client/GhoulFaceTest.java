package com.github.draleren.client;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.launch.Launcher;

import static org.junit.jupiter.api.Assertions.assertTrue;

/** J13: the player's face layer draws the human face column, and the ghoul column once the kagune is active. */
class GhoulFaceTest {
    @Test
    void anActiveGhoulShowsTheGhoulFace(@TempDir Path world) throws Exception {
        String out = Launcher.run(world, List.of("give tokyoghoulmod:kaneki_kagune_3_item", "use", "render",
                "press R", "tick 2", "render", "stop"));
        String[] frames = out.split("> render");
        assertTrue(frames[1].contains("[render] entity_cutout_no_cull tokyoghoulmod:textures/skin.png: 4 vertices (u 0.13..0.25)"), frames[1]);
        assertTrue(frames[2].contains("[render] entity_cutout_no_cull tokyoghoulmod:textures/skin.png: 4 vertices (u 0..0.13)"), frames[2]);
        assertTrue(!out.contains("[error]") && !out.contains("[missing]"), out);
    }
}
