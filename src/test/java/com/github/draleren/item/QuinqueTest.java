package com.github.draleren.item;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.launch.Launcher;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** J14: holding a quinque gives the investigator effect; using it attacks with its chain; its item renderer draws it. */
class QuinqueTest {
    @Test
    void holdingAndUsingTheDoujimaQuinque(@TempDir Path world) throws Exception {
        String out = Launcher.run(world, List.of("give tokyoghoulmod:doujima_item", "tick 1", "show player", "render",
                "use", "tick 1", "show player", "stop"));
        assertTrue(out.contains("  effects: tokyoghoulmod:doujima_effect amp 0 -1t\n"), out);
        // DoujimaRenderer draws its hand model (on the held item) and its GUI model (in the hotbar) as entity_cutout;
        // the plain item path would draw neither (the item's own model is builtin/entity).
        assertTrue(out.contains("[render] entity_cutout minecraft:textures/atlas/blocks.png: 8 vertices"), out);
        assertTrue(out.contains("[hud] entity_cutout minecraft:textures/atlas/blocks.png: 8 vertices"), out);
        // The normal attack: a chain of seven links, one of them the extendable.
        assertTrue(out.contains("[client] + tokyoghoulmod:doujima_entity x6"), out);
        assertTrue(out.contains("[client] + tokyoghoulmod:doujima_extendable_entity"), out);
        assertTrue(out.contains("Action:\"NORMAL_ATTACK\",Busy:1b"), out);
    }

    @Test
    void onlyAHeldQuinqueGivesOneEffectNeverToAGhoulAndUseWaitsForItsCooldown(@TempDir Path world) throws Exception {
        String out = Launcher.run(world, List.of(
                // Carried but not held: no effect.
                "give tokyoghoulmod:doujima_item", "give tokyoghoulmod:human_flesh", "tick 2", "show player",
                // Switching quinques leaves only the new one's effect.
                "give tokyoghoulmod:doujima_item", "tick 1", "give tokyoghoulmod:fueguchi_item", "tick 1", "show player",
                // A second use within the ATTACK cooldown spawns nothing.
                "use", "tick 1", "use", "tick 60",
                // A ghoul gets no investigator effect, and its use of either quinque is refused and starts no attack.
                "give tokyoghoulmod:nishio_kagune_item", "use", "summon minecraft:pig", "give tokyoghoulmod:fueguchi_item",
                "tick 2", "show player", "use", "tick 5", "give tokyoghoulmod:doujima_item", "use", "tick 5",
                "stop"));
        List<String> effects = out.lines().filter(l -> l.startsWith("  effects:")).toList();
        assertEquals("  effects: none", effects.get(0), out);
        assertEquals("  effects: tokyoghoulmod:fueguchi_effect amp 0 -1t", effects.get(1), out);
        assertEquals("  effects: tokyoghoulmod:nishio_ghoul_active_effect amp 0 -1t", effects.get(2), out);
        String beforeGhoul = out.substring(0, out.indexOf("> give tokyoghoulmod:nishio_kagune_item"));
        assertEquals(1, beforeGhoul.split("\\+ tokyoghoulmod:fueguchi_origin_entity", -1).length - 1, out);
        String ghoulUses = out.substring(out.indexOf("> summon minecraft:pig"));
        assertEquals(2, ghoulUses.split("\\[use\\] result FAIL", -1).length - 1, out);
        assertFalse(ghoulUses.contains("[client] + tokyoghoulmod:") || ghoulUses.contains("[damage]"), out);
    }
}
