/*
 * Runs scripted sessions in which a player uses a ghoul kagune item, an investigator mob is
 * summoned four blocks away, and the printed log is read. One test checks each investigator
 * against an activated ghoul; the other checks that an inactive ghoul is attacked only after it
 * strikes first.
 */
package com.github.draleren.entity;

import java.nio.file.Path;
import java.util.List;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.launch.Launcher;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** J21: Amon, Mado and the Doujima villager investigator hunt active ghouls with their quinques. */
class InvestigatorMobsTest {
    /**
     * Matches a damage line for player 1 that ends in the given type in parentheses; without
     * DOTALL the .* stays within one line, so the hit and its type come from the same line.
     */
    private static boolean hurtBy(String out, String damageType) {
        return Pattern.compile("\\[damage] minecraft:player#1 .* takes [0-9.]+ \\(" + damageType + "\\)").matcher(out).find();
    }

    @Test
    void investigatorsAttackAnActiveGhoulPlayerWithTheirQuinques(@TempDir Path world) throws Exception {
        // Each row holds the mob to summon, an entity that must appear on the client, and the
        // damage type the player must take.
        String[][] mobs = {{"amon_investigator_entity", "doujima_entity", "koukaku"},
                {"mado_investigator_entity", "fueguchi_origin_entity", "rinkaku"},
                {"doujima_villager_investigator_entity", "doujima_entity", "koukaku"}};
        for (String[] mob : mobs) {
            // Each mob runs in its own subdirectory, so the three runs share no saved world.
            String out = Launcher.run(world.resolve(mob[0]), List.of("give tokyoghoulmod:nishio_kagune_item", "use", "tick 5",
                    "press R", "tick 5", "summon tokyoghoulmod:" + mob[0] + " 4 0 0.5", "tick 60", "stop"));
            assertTrue(out.contains("[client] + tokyoghoulmod:" + mob[1]), out);
            assertTrue(hurtBy(out, mob[2]), out);
        }
    }

    @Test
    void anInactiveGhoulIsLeftAloneUntilItHitsTheInvestigator(@TempDir Path world) throws Exception {
        String out = Launcher.run(world, List.of("give tokyoghoulmod:nishio_kagune_item", "use",
                "summon tokyoghoulmod:amon_investigator_entity 4 0 0.5", "tick 100", "attack nearest", "tick 100", "stop"));
        // Everything printed before the player's hit must show no damage to the player and no
        // quinque entity.
        String beforeHit = out.substring(0, out.indexOf("> attack nearest"));
        assertFalse(beforeHit.contains("[damage] minecraft:player#1"), out);
        assertFalse(beforeHit.contains("doujima_entity"), out);
        // HurtByTargetGoal is not filtered: whoever hurts it becomes its target.
        assertTrue(hurtBy(out.substring(out.indexOf("> attack nearest")), "koukaku"), out);
    }
}
