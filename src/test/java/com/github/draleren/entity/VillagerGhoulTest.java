package com.github.draleren.entity;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.nbt.NumericTag;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.launch.Launcher;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** J20: a villager carrying an RC type, hurt by a living attacker, turns into the villager ghoul of that type and fights. */
class VillagerGhoulTest {
    /**
     * A saved world holding villagers with the given RcType values (VillagerMixin reads them back), so the
     * test does not rest on the mixin's unseeded roll. They load two blocks ahead of the player, with ids 1, 2, ...
     */
    private static void villagers(Path world, int... rcTypes) throws Exception {
        ListTag entities = new ListTag();
        for (int rcType : rcTypes) {
            CompoundTag villager = new CompoundTag();
            villager.m_128359_("id", "minecraft:villager");
            villager.m_128405_("RcType", rcType);
            ListTag pos = new ListTag();
            for (double d : new double[] {0.5, 0, 2.5}) {
                pos.add(NumericTag.ofDouble(d));
            }
            villager.m_128365_("Pos", pos);
            entities.add(villager);
        }
        CompoundTag root = new CompoundTag();
        root.m_128365_("Entities", entities);
        Files.createDirectories(world);
        NbtIo.writeCompressed(root, world.resolve("entities.dat").toFile());
    }

    @Test
    void aKoukakuVillagerHurtByThePlayerBecomesAKaguneGhoul(@TempDir Path world) throws Exception {
        villagers(world, 3);
        String out = Launcher.run(world, List.of("tick 1", "show 1", "attack 1", "tick 80", "stop"));
        // The hidden RC type shows as the ghoul effect the villager carries.
        assertTrue(out.contains("effects: tokyoghoulmod:tsukiyama_ghoul_active_effect"), out);
        assertTrue(out.contains("[attack] now minecraft:villager#1 (health 19/20) (removed)"), out);
        assertTrue(out.contains("[client] + tokyoghoulmod:villager_ghoul_b_koukaku_entity"), out);
        // The B ghoul takes its attacker as target and fights with its kagune.
        assertTrue(out.contains("[client] + tokyoghoulmod:tsukiyama_kagune_extendable_entity"), out);
        assertTrue(out.matches("(?s).*\\[damage\\] minecraft:player#\\d+ \\(health 20/20\\) takes [\\d.]+ \\(koukaku\\).*"), out);
    }

    @Test
    void aVillagerWithTwoEffectsTurnsIntoOneGhoul(@TempDir Path world) throws Exception {
        villagers(world, 3);
        // Slowed too (as by a potion), the villager carries a second effect beside its ghoul effect.
        CompoundTag root = NbtIo.readCompressed(world.resolve("entities.dat").toFile());
        CompoundTag slowness = new CompoundTag();
        slowness.m_128359_("forge:id", "minecraft:slowness");
        slowness.m_128405_("Duration", 600);
        ListTag effects = new ListTag();
        effects.add(slowness);
        root.m_128437_("Entities", 10).m_128728_(0).m_128365_("ActiveEffects", effects);
        NbtIo.writeCompressed(root, world.resolve("entities.dat").toFile());
        String out = Launcher.run(world, List.of("tick 1", "show 1", "attack 1", "tick 1", "stop"));
        assertTrue(out.contains("effects: minecraft:slowness amp 0 599t, tokyoghoulmod:tsukiyama_ghoul_active_effect"), out);
        assertEquals(1, out.lines().filter(l -> l.startsWith("[client] + tokyoghoulmod:villager_ghoul_b_koukaku_entity")).count(), out);
    }

    @Test
    void onlyAnRcVillagerHurtByALivingAttackerTurns_andTheCGhoulFightsInMelee(@TempDir Path world) throws Exception {
        villagers(world, -1, 8, 6);
        String out = Launcher.run(world, List.of("tick 1", "show 1", "attack 1", "kill 2", "attack 3", "tick 60", "stop"));
        // No RC type: no ghoul effect, and the hit leaves a plain villager.
        assertTrue(out.contains("effects: none"), out);
        assertTrue(out.contains("[attack] now minecraft:villager#1 (health 19/20)\n"), out);
        // Killed with no living attacker: it dies a villager.
        assertTrue(out.contains("[death] minecraft:villager#2 (health 0/20) died (generic_kill)"), out);
        assertFalse(out.contains("villager_ghoul_c_bikaku_entity"), out);
        // Type 6 gives the C rinkaku ghoul, which hits with plain melee (GhoulCAttackGoal), no kagune.
        assertTrue(out.contains("[client] + tokyoghoulmod:villager_ghoul_c_rinkaku_entity"), out);
        assertTrue(out.matches("(?s).*\\[damage\\] minecraft:player#\\d+ \\(health 20/20\\) takes [\\d.]+ \\(mob\\).*"), out);
        assertFalse(out.matches("(?s).*\\[client\\] \\+ tokyoghoulmod:\\w*kagune.*"), out);
    }

    @Test
    void villagersBreedOnlyWithTheirOwnKind_andGhoulParentsPassOnTheirRcType(@TempDir Path world) throws Exception {
        villagers(world, 3, 3, -1, -1, 3, -1);
        String out = Launcher.run(world, List.of("breed 1 2", "breed 3 4", "breed 5 6", "stop"));
        assertTrue(out.contains("[breed] minecraft:villager#5 (health 20/20) and minecraft:villager#6 (health 20/20): no child was born"), out);
        // The two children load after their parents, as 7 (of the type-3 parents) and 8 (of the plain ones).
        out = Launcher.run(world, List.of("tick 1", "show 7", "show 8", "stop"));
        assertTrue(out.contains("[show] minecraft:villager#7 (health 20/20) at (0.50, 0.00, 2.50)\n  effects: tokyoghoulmod:tsukiyama_ghoul_active_effect"), out);
        assertTrue(out.contains("[show] minecraft:villager#8 (health 20/20) at (0.50, 0.00, 2.50)\n  effects: none"), out);
    }
}
