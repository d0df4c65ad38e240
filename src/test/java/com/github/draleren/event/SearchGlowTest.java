package com.github.draleren.event;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.launch.Launcher;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** J8: G toggles a ghoul's search; nearby entities glow on the client (GlowEntityPacket, ClientGlowLayer) until the glow expires (EntityMixin). */
class SearchGlowTest {
    @Test
    void searchMakesNearbyEntitiesGlowUntilItEnds(@TempDir Path world) throws Exception {
        String[] out = Launcher.run(world, List.of("give tokyoghoulmod:kaneki_kagune_4_item", "use",
                "summon tokyoghoulmod:mado_investigator_entity", "summon tokyoghoulmod:kaneki_ghoul_4_entity 5.5 0 0.5",
                "press G", "tick 1", "show 3", "show 5", "render", "press G", "tick 1", "render", "tick 6", "show 3", "render")).split("\n> ");
        assertTrue(out[6].contains("[chat] Search on"), out[6]);
        // Only the client copy carries the glow: white for the investigator, red for the ghoul.
        String[] server = out[7].split("client copy");
        assertFalse(server[0].contains("ClientGlow"), out[7]);
        assertTrue(server[1].contains("ClientGlow:1b") && server[1].contains("IsGhoul:0b"), out[7]);
        assertTrue(out[8].contains("ClientGlow:1b") && out[8].contains("IsGhoul:1b"), out[8]);
        assertTrue(out[9].contains("[render] outline tokyoghoulmod:textures/entity/mado_investigator_entity.png: 288 vertices"), out[9]);
        // The ghoul may already have its kagune out (its active texture): either way it is outlined.
        assertTrue(out[9].contains("[render] outline tokyoghoulmod:textures/entity/kaneki_ghoul_4_entity"), out[9]);
        // Search off: the last glow lasts a few ticks, then EntityMixin clears it.
        assertTrue(out[11].contains("[chat] Search off"), out[11]);
        assertTrue(out[12].contains("[render] outline"), out[12]);
        assertTrue(out[14].contains("ClientGlow:0b"), out[14]);
        assertFalse(out[15].contains("[render] outline"), out[15]);
    }

    @Test
    void withoutAGhoulEffectGSearchesNothing(@TempDir Path world) throws Exception {
        String out = Launcher.run(world, List.of("summon tokyoghoulmod:mado_investigator_entity", "press G", "tick 2", "show 3"));
        assertTrue(out.contains("[show] tokyoghoulmod:mado_investigator_entity#3"), out);
        assertFalse(out.contains("[chat] Search"), out);
        assertFalse(out.contains("ClientGlow:"), out);
    }
}
