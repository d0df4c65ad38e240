package com.github.draleren.client;

import java.nio.file.Path;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.launch.Launcher;

import static org.junit.jupiter.api.Assertions.assertEquals;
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
        // The face covers the head's front: 8 model pixels square (0.47 blocks at the player's 0.9375 scale), from the
        // neck, 0.21 below the eyes, to the top of the head, 0.23 before the eyes (the head turns a little).
        Matcher face = Pattern.compile("skin.png: 4 vertices \\(u 0\\.\\.0\\.13\\) at \\(([-\\d.]+), ([-\\d.]+), ([-\\d.]+)\\)\\.\\.\\(([-\\d.]+), ([-\\d.]+), ([-\\d.]+)\\)")
                .matcher(frames[2]);
        assertTrue(face.find(), frames[2]);
        double[] box = new double[6];
        for (int i = 0; i < 6; i++) {
            box[i] = Double.parseDouble(face.group(i + 1));
        }
        assertEquals(0.47, box[3] - box[0], 0.03, frames[2]);
        assertEquals(-0.21, box[1], 0.03, frames[2]);
        assertEquals(0.26, box[4], 0.03, frames[2]);
        assertEquals(0.23, (box[2] + box[5]) / 2, 0.03, frames[2]);
        assertTrue(!out.contains("[error]") && !out.contains("[missing]"), out);
    }
}
