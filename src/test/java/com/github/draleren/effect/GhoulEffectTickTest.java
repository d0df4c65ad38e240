package com.github.draleren.effect;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.launch.Launcher;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** J12: the ghoul effect's tick sets attribute modifiers by state and heals for RC (GhoulEffect); ghouls take less fall damage. */
class GhoulEffectTickTest {
    @Test
    void modifiersFollowTheStateHealingCostsRcAndFallsHurtLess(@TempDir Path world) throws Exception {
        String[] out = Launcher.run(world, List.of("give tokyoghoulmod:kaneki_kagune_4_item", "use", "show player", "tick 5",
                "show player", "press R", "tick 2", "show player", "summon minecraft:pig 40.5 13 0.5",
                "summon tokyoghoulmod:kaneki_ghoul_3_entity -60.5 13 0.5", "tick 30")).split("\n> ");
        // Level 1 (levelAmp 0.1), full RC: inactive gives 70% of the bonuses, max health in full.
        assertTrue(out[3].contains("(health 20/24)"), out[3]);
        assertTrue(out[3].contains("attributes: movement_speed 0.11, armor 0.98, armor_toughness 0.35, attack_damage 1.80, attack_speed 4.56"), out[3]);
        // Each heal below max health takes 10 RC.
        assertTrue(out[5].contains("(health 21/24)") && out[5].contains("rc_data:{MaxRC:500,RC:490,"), out[5]);
        assertTrue(out[8].contains("GhoulState:\"ACTIVE\""), out[8]);
        assertTrue(out[8].contains("attributes: movement_speed 0.11, armor 1.40, armor_toughness 0.50, attack_damage 1.80, attack_speed 4.80"), out[8]);
        // A 13-block fall: 10 for a pig, none for a ghoul (resistance 5 + level 5..9).
        assertTrue(out[11].contains("[damage] minecraft:pig#253 (health 10/10) takes 10 (fall)"), out[11]);
        assertFalse(out[11].contains("kaneki_ghoul_3_entity#255 (health 20/20) takes"), out[11]);
    }

    @Test
    void aHungryGhoulPaysRcWithoutHealingAndAHeldItemCutsTheDamageBonus(@TempDir Path world) throws Exception {
        String[] out = Launcher.run(world, List.of("give tokyoghoulmod:kaneki_kagune_4_item", "use", "food 10", "tick 40",
                "show player", "give minecraft:bread", "tick 1", "show player")).split("\n> ");
        assertTrue(out[5].contains("(health 20/24)") && out[5].contains("rc_data:{MaxRC:500,RC:451,"), out[5]);
        assertTrue(out[8].contains("attack_damage 1.16,"), out[8]);
    }
}
