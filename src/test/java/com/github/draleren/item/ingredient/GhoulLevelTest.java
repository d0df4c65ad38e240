package com.github.draleren.item.ingredient;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.launch.Launcher;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** J10: kakuhou and RC cells give ghoul exp; a level up raises max RC and refills it. */
class GhoulLevelTest {
    @Test
    void kakuhouAndRcCellsGiveExpAndLevelUp(@TempDir Path world) throws Exception {
        String out = Launcher.run(world, List.of("give tokyoghoulmod:kaneki_kagune_3_item", "use",
                "give tokyoghoulmod:kakuhou_c", "use", "show player",
                "give tokyoghoulmod:compressed_3_red_rinkaku_rc_cell", "use", "show player", "stop"));
        // Kakuhou C: 1 exp, level 2, max RC 600 and full.
        assertTrue(section(out, "[use] tokyoghoulmod:kakuhou_c").contains("[chat] Level Up"), out);
        assertTrue(out.contains("GhoulExp:1,") && out.contains("MaxRC:600,RC:600,"), out);
        // A compressed-3 cell of the ghoul's own RC type (rinkaku): 15 more, level 3.
        assertTrue(section(out, "[use] tokyoghoulmod:compressed_3_red_rinkaku_rc_cell").contains("[chat] Level Up"), out);
        assertTrue(out.contains("GhoulExp:16,") && out.contains("MaxRC:900,RC:900,"), out);
    }

    @Test
    void useIsRefusedToHumansOnAWrongRcTypeAndPastLevel10(@TempDir Path world) throws Exception {
        String out = Launcher.run(world, List.of("give tokyoghoulmod:kakuhou_c", "use",
                "give tokyoghoulmod:kaneki_kagune_3_item", "use",
                "give tokyoghoulmod:red_ukaku_rc_cell", "use",
                "give tokyoghoulmod:kakuhou_sss", "use", "give tokyoghoulmod:kakuhou_sss", "use",
                "give tokyoghoulmod:kakuhou_sss", "use",
                "give tokyoghoulmod:kakuhou_b", "use", "give tokyoghoulmod:red_rinkaku_rc_cell", "use", "show player", "stop"));
        // Not a ghoul: the kakuhou is not eaten.
        assertTrue(out.contains("[use] result PASS, hand tokyoghoulmod:kakuhou_c"), out);
        // An ukaku cell for a rinkaku ghoul: not eaten, and no max-level message.
        String wrongType = section(out, "[use] tokyoghoulmod:red_ukaku_rc_cell");
        assertTrue(wrongType.contains("[use] result PASS, hand tokyoghoulmod:red_ukaku_rc_cell"), wrongType);
        assertFalse(wrongType.contains("Max Level"), wrongType);
        // Level 10 (1500 exp): kakuhou and a matching cell are both refused with "Max Level".
        for (String item : List.of("tokyoghoulmod:kakuhou_b", "tokyoghoulmod:red_rinkaku_rc_cell")) {
            String refused = section(out, "[use] " + item);
            assertTrue(refused.contains("[use] result PASS, hand " + item) && refused.contains("[chat] Max Level"), refused);
        }
        assertTrue(out.contains("GhoulExp:1500,"), out);
    }

    /** The output from the marker to the next action. */
    static String section(String out, String marker) {
        int from = out.indexOf(marker);
        assertTrue(from >= 0, marker + " not in\n" + out);
        int to = out.indexOf("\n> ", from);
        return out.substring(from, to < 0 ? out.length() : to);
    }
}
