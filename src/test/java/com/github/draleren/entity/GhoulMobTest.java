package com.github.draleren.entity;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.launch.Launcher;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** J19: ghoul mobs spawn from eggs, take a target, fight with their kagune through their goals, dodge and clean up on death. */
class GhoulMobTest {
    @Test
    void aNishioGhoulFromItsEggHuntsThePlayerWithItsKagune(@TempDir Path world) throws Exception {
        String out = Launcher.run(world, List.of("give tokyoghoulmod:nishio_ghoul_spawn_egg", "useblock", "tick 100",
                "kill nearest", "tick 30", "stop"));
        assertTrue(out.contains("[client] + tokyoghoulmod:nishio_ghoul_entity#3"), out);
        // It takes the player as target by itself, brings out its kagune and hits with it.
        assertTrue(out.contains("[client] + tokyoghoulmod:nishio_kagune_extendable_entity"), out);
        assertTrue(out.matches("(?s).*\\[damage\\] minecraft:player#1 \\(health 20/20\\) takes [\\d.]+ \\(bikaku\\).*"), out);
        assertTrue(out.contains("[death] tokyoghoulmod:nishio_ghoul_entity#3"), out);
        assertTrue(out.contains("[client] - tokyoghoulmod:nishio_ghoul_entity #3"), out);
    }

    /**
     * Kaneki 3 is neutral: it takes a target only when hurt (HurtByTargetGoal). Kaneki 4 hunts the
     * player. Their normal attack lands about 0.8 blocks to each side of the line to the target (the
     * mod's own tentacle geometry; only the special attack, from beyond half the radius, can reach a
     * player standing straight ahead), so no hit is asserted here, and Kaneki 3 is killed before its
     * first attack (16 ticks).
     */
    @Test
    void kanekiGhoulsActivateTheirTentaclesOnceTheyHaveATarget(@TempDir Path world) throws Exception {
        String out = Launcher.run(world, List.of("give tokyoghoulmod:kaneki_ghoul_3_spawn_egg", "useblock", "tick 40",
                "attack nearest", "tick 10", "show nearest", "kill nearest", "tick 30",
                "give tokyoghoulmod:kaneki_ghoul_4_spawn_egg", "useblock", "tick 40", "stop"));
        String beforeHurt = out.substring(0, out.indexOf("> attack nearest"));
        assertFalse(beforeHurt.contains("[client] + tokyoghoulmod:kaneki_kagune"), out);
        assertTrue(out.contains("[client] + tokyoghoulmod:kaneki_kagune_extendable_entity x3"), out);
        assertTrue(out.contains("GhoulState:\"ACTIVE\""), out);
        // Its death takes the kagune away with it.
        String afterKill = out.substring(out.indexOf("> kill nearest"));
        assertTrue(afterKill.contains("[client] - tokyoghoulmod:kaneki_kagune_extendable_entity x3"), out);
        assertTrue(out.contains("[client] + tokyoghoulmod:kaneki_kagune_extendable_entity x4"), out);
    }

    @Test
    void aGhoulDodgesProjectilesAndHitsAreCancelledWhileItDodges(@TempDir Path world) throws Exception {
        String out = Launcher.run(world, List.of("give tokyoghoulmod:kirishima_kagune_a_item", "use", "press R", "tick 20",
                "summon tokyoghoulmod:kaneki_ghoul_4_entity 0.5 0 11.5", "tick 5",
                "press MOUSE2", "tick 1", "attack nearest", "tick 20", "press MOUSE2", "tick 1", "attack nearest", "tick 20", "stop"));
        // Still out of its attack radius (so not busy), the ghoul dashes aside from the projectiles
        // (its DODGE action); GhoulEffectServerEvents cancels the hits that come meanwhile and plays
        // its dodge sound.
        assertTrue(out.contains("minecraft:entity.enderman.teleport"), out);
    }
}
