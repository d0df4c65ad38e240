package com.github.draleren;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.launch.Launcher;

import static org.junit.jupiter.api.Assertions.assertTrue;

/** J1: the host finds the mod, constructs it and fills everything it registers. */
class LoadTest {
    @Test
    void theHostLoadsTheModAndItsRegisters(@TempDir Path world) throws Exception {
        String out = Launcher.run(world, List.of("stop"));

        assertTrue(out.contains("[load] constructed mod tokyoghoulmod (com.github.draleren.TokyoGhoulMod)"), out);
        assertTrue(out.contains("[register] minecraft:block: 1 from tokyoghoulmod"), out);
        assertTrue(out.contains("[register] minecraft:item: 68 from tokyoghoulmod"), out);
        assertTrue(out.contains("[register] minecraft:creative_mode_tab: 1 from tokyoghoulmod"), out);
        assertTrue(out.contains("[register] minecraft:entity_type: 52 from tokyoghoulmod"), out);
        assertTrue(out.contains("[register] minecraft:mob_effect: 11 from tokyoghoulmod"), out);
        assertTrue(out.contains("[config] tokyoghoulmod-common.toml loaded"), out);
        assertTrue(out.contains("[capabilities] 4 registered"), out);
        assertTrue(out.contains("[attributes] 17 entity types given default attributes"), out);
        assertTrue(out.contains("[spawn] 17 spawn placements for tokyoghoulmod entity types"), out);
        assertTrue(out.contains("[network] channel tokyoghoulmod:main (28 messages)"), out);
        assertTrue(out.contains("[client] key mappings: 4"), out);
        assertTrue(out.contains("[client] entity renderers for tokyoghoulmod: 52"), out);
        assertTrue(out.contains("[client] model layers for tokyoghoulmod: 33"), out);
        // AddLayers: the glow layer on every living renderer (at least the 17 mod mobs and 2 player skins), the face layer on each skin.
        java.util.regex.Matcher layers = java.util.regex.Pattern.compile("render layers from tokyoghoulmod: \\{ClientGlowLayer=(\\d+), PlayerGhoulFaceLayer=2}").matcher(out);
        assertTrue(layers.find() && Integer.parseInt(layers.group(1)) >= 19, out);
        assertTrue(out.contains("[client] additional models: 4"), out);
        assertTrue(!out.contains("[missing]"), out);

        // The creative tab lists the items in the order written: book, kagune items, quinques, ...
        String tab = out.lines().filter(l -> l.startsWith("[tab] tokyoghoulmod:tokyoghoultab")).findFirst().orElseThrow();
        assertTrue(tab.contains("68 items: tokyoghoulmod:tokyoghoul_book, tokyoghoulmod:kirishima_kagune_t_item, "
                + "tokyoghoulmod:kirishima_kagune_a_item, tokyoghoulmod:tsukiyama_kagune_item, tokyoghoulmod:kaneki_kagune_3_item, "
                + "tokyoghoulmod:kaneki_kagune_4_item, tokyoghoulmod:nishio_kagune_item, tokyoghoulmod:doujima_item, "
                + "tokyoghoulmod:fueguchi_item, tokyoghoulmod:kakuhou_c, "), tab);
        assertTrue(tab.endsWith("tokyoghoulmod:amon_investigator_spawn_egg, tokyoghoulmod:mado_investigator_spawn_egg, "
                + "tokyoghoulmod:doujima_villager_investigator_spawn_egg"), tab);
        assertTrue(tab.contains("icon=tokyoghoulmod:kaneki_kagune_4_item"), tab);
    }

    /** J27: the held stack's tooltip shows its name, then the lines its item adds (DoujimaItem's hint above the quinque's RC type). */
    @Test
    void aTooltipShowsTheNameThenTheItemsLines(@TempDir Path world) throws Exception {
        String out = Launcher.run(world, List.of("give tokyoghoulmod:doujima_item", "tooltip", "stop"));
        assertTrue(out.contains("[tooltip] Doujima\n[tooltip] A chain quinque: use to strike, sneak to dash in\n[tooltip] Koukaku\n"), out);
    }
}
