/*
 * Summons each listed entity type and both projectile colours into one world and renders a frame,
 * checking the drawn count and that no renderer, texture or other error is reported. It then lists
 * the entity textures on the test classpath and checks that every ordinary one was drawn and no
 * _active one was. A second world holds one ghoul, rendered before and after the player hits it,
 * to see its texture switch.
 */
package com.github.draleren.client;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.launch.Launcher;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** J25: every entity type of the mod renders with its texture; a ghoul switches to its active texture. */
class EntityRenderingTest {
    /**
     * The 50 names here, each summoned as tokyoghoulmod:<name>_entity, plus the two projectiles
     * make 52 summons against the 53 entities the render must draw.
     */
    private static final String TYPES = "kaneki_kagune_l kaneki_kagune_m kaneki_kagune_s kaneki_kagune_extendable "
            + "nishio_kagune_ll nishio_kagune_l nishio_kagune_m nishio_kagune_s nishio_kagune_extendable "
            + "kirishima_kagune_orange_l kirishima_kagune_orange_m kirishima_kagune_orange_s kirishima_kagune_red_l "
            + "kirishima_kagune_red_m kirishima_kagune_red_s kirishima_kagune_black_l kirishima_kagune_black_m "
            + "kirishima_kagune_black_s tsukiyama_kagune_l tsukiyama_kagune_m tsukiyama_kagune_s tsukiyama_kagune_origin "
            + "tsukiyama_kagune_extendable tsukiyama_kagune_sword_base tsukiyama_kagune_sword_middle tsukiyama_kagune_sword_tip "
            + "tsukiyama_kagune_arm amon_investigator mado_investigator doujima_villager_investigator kaneki_ghoul_3 "
            + "kaneki_ghoul_4 nishio_ghoul kirishima_ghoul_t kirishima_ghoul_a tsukiyama_ghoul villager_ghoul_c_ukaku "
            + "villager_ghoul_b_ukaku villager_ghoul_c_koukaku villager_ghoul_b_koukaku villager_ghoul_c_rinkaku "
            + "villager_ghoul_b_rinkaku villager_ghoul_c_bikaku villager_ghoul_b_bikaku doujima doujima_extendable fueguchi "
            + "fueguchi_extendable fueguchi_origin fueguchi_handle";

    @Test
    void everyEntityTypeRendersAndGhoulsSwitchTexture(@TempDir Path world) throws Exception {
        List<String> actions = new ArrayList<>();
        for (String type : TYPES.split(" ")) {
            actions.add("summon tokyoghoulmod:" + type + "_entity");
        }
        actions.add("summon tokyoghoulmod:kirishima_kagune_projectile_orange");
        actions.add("summon tokyoghoulmod:kirishima_kagune_projectile_red");
        actions.addAll(List.of("render", "stop"));
        // Each Launcher.run gets its own subfolder ("all", later "ghoul"), so the ghoul run starts
        // without the 52 summoned entities.
        String out = Launcher.run(world.resolve("all"), actions);
        assertTrue(out.contains("[render] 53 entities drawn"), out);
        assertFalse(out.contains("no renderer") || out.contains("[missing]") || out.contains("[error]"), out);
        // Each entity texture the mod ships (the active ones aside) is drawn.
        Path textures = Path.of(getClass().getResource("/assets/tokyoghoulmod/textures/entity").toURI());
        try (Stream<Path> files = Files.list(textures)) {
            for (Path file : files.toList()) {
                // The leading space and trailing ": " pin the whole path as it appears in a render
                // line such as " tokyoghoulmod:textures/entity/kaneki_ghoul_3_entity.png: 288
                // vertices".
                String line = " tokyoghoulmod:textures/entity/" + file.getFileName() + ": ";
                // The != makes the check exclusive: kaneki_ghoul_3_entity.png must appear and
                // kaneki_ghoul_3_entity_active.png must not, so a drawn active texture fails as
                // surely as a missing ordinary one.
                assertTrue(out.contains(line) != file.toString().endsWith("_active.png"), line + " in\n" + out);
            }
        }

        // A ghoul hit by the player takes it as target, activates its kagune and turns to its active texture.
        out = Launcher.run(world.resolve("ghoul"), List.of("summon tokyoghoulmod:kaneki_ghoul_3_entity", "render",
                "attack nearest", "tick 20", "render", "stop"));
        // frames[0] is the output before the first render, frames[1] the idle ghoul, frames[2] the
        // ghoul 20 ticks after the attack.
        String[] frames = out.split("> render");
        assertTrue(frames[1].contains("entity_translucent tokyoghoulmod:textures/entity/kaneki_ghoul_3_entity.png: 288 vertices"), frames[1]);
        // The same 288 vertices in both frames shows that only the texture changes, not the model.
        assertTrue(frames[2].contains("entity_translucent tokyoghoulmod:textures/entity/kaneki_ghoul_3_entity_active.png: 288 vertices"), frames[2]);
        // The active ghoul also draws its kagune.
        assertTrue(frames[2].contains("tokyoghoulmod:textures/entity/kaneki_kagune_entity.png"), frames[2]);
    }
}
