package com.github.draleren.item.armor;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.nbt.NbtIo;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.launch.Launcher;

import static org.junit.jupiter.api.Assertions.assertTrue;

/** J26: a mask is a helmet with armour 1 that never loses durability, while the rest of the armour does. */
class MaskTest {
    @Test
    void aWornMaskGivesArmourOneAndLosesNoDurability(@TempDir Path world) throws Exception {
        String out = Launcher.run(world, List.of("give tokyoghoulmod:tsukiyama_mask", "use", "show player",
                "give minecraft:iron_chestplate", "use", "summon tokyoghoulmod:villager_ghoul_c_koukaku_entity", "tick 60", "stop"));
        assertTrue(out.contains("armor 1,"), out);
        assertTrue(out.contains("39: tokyoghoulmod:tsukiyama_mask"), out);
        assertTrue(out.contains("(mob)"), out);

        Path saved;
        try (var files = Files.list(world.resolve("playerdata"))) {
            saved = files.findFirst().orElseThrow();
        }
        String inventory = NbtIo.readCompressed(saved.toFile()).m_128437_("Inventory", 10).toString();
        assertTrue(inventory.matches(".*\\{[^{}]*minecraft:iron_chestplate[^{}]*tag:\\{Damage:[1-9].*"), inventory);
        // Still worn, with no damage (a mask's material gives it 1 durability, so one hit would break it).
        assertTrue(inventory.contains("{id:\"tokyoghoulmod:tsukiyama_mask\",Count:1,Slot:39}"), inventory);
    }
}
