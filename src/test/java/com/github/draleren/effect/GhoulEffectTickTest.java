package com.github.draleren.effect;

import java.nio.file.Path;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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

    @Test
    void chestArmourWearsOnlyWhileTheKaguneIsOut(@TempDir Path world) throws Exception {
        String[] out = Launcher.run(world, List.of("give minecraft:iron_chestplate", "use", "give tokyoghoulmod:kaneki_kagune_4_item", "use",
                "tick 300", "show player", "press R", "tick 250", "show player")).split("\n> ");
        // An iron chestplate (240 durability, armor 6) outlasts 300 inactive ticks; active, it loses 1 a tick and breaks.
        assertTrue(out[6].contains("armor 6.98,") && out[6].contains("38: minecraft:iron_chestplate"), out[6]);
        assertTrue(out[9].contains("armor 1.40,") && !out[9].contains("iron_chestplate"), out[9]);
    }

    /** One koukaku strike hits three villagers at one spot; VillagerMixin gives them the ghoul effect of their saved RcType. */
    @Test
    void aGhoulTakesOneMoreFromTheKaguneTypeItIsWeakTo(@TempDir Path world) throws Exception {
        ListTag entities = new ListTag();
        for (int rcType : new int[] {3, 1, -1}) { // Tsukiyama (koukaku), Kirishima A (ukaku), none
            CompoundTag villager = new CompoundTag();
            villager.m_128359_("id", "minecraft:villager");
            villager.m_128405_("RcType", rcType);
            ListTag pos = new ListTag();
            for (double d : new double[] {0.5, 0, 3.5}) {
                pos.add(NumericTag.ofDouble(d));
            }
            villager.m_128365_("Pos", pos);
            entities.add(villager);
        }
        CompoundTag root = new CompoundTag();
        root.m_128365_("Entities", entities);
        NbtIo.writeCompressed(root, world.resolve("entities.dat").toFile());
        String out = Launcher.run(world, List.of("give tokyoghoulmod:tsukiyama_kagune_item", "use", "press R", "tick 2", "press MOUSE2", "tick 10"));
        // Ukaku is weak to koukaku: +1 (no armour here); a koukaku ghoul and a plain villager take the plain hit.
        assertEquals(firstHit(out, 1) + 1, firstHit(out, 2), 0.001, out);
        assertEquals(firstHit(out, 1), firstHit(out, 3), 0.001, out);
    }

    private static double firstHit(String out, int villager) {
        Matcher m = Pattern.compile("minecraft:villager#" + villager + " \\(health 20/20\\) takes ([\\d.]+) \\(koukaku\\)").matcher(out);
        assertTrue(m.find(), out);
        return Double.parseDouble(m.group(1));
    }
}
