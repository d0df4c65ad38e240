package com.github.draleren.item;

import java.nio.file.Path;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.launch.Launcher;

import static org.junit.jupiter.api.Assertions.assertTrue;

/** J16: the starting book comes on the first login only; using it gives one kagune or quinque item and uses the book up. */
class StartingBookTest {
    @Test
    void theBookComesOnceAndGivesOneItem(@TempDir Path world) throws Exception {
        String out = Launcher.run(world, List.of("show player", "use", "show player", "stop"));
        assertTrue(out.contains("  hands: tokyoghoulmod:tokyoghoul_book / empty"), out);
        assertTrue(out.contains("[use] result CONSUME, hand empty"), out);
        Matcher reward = Pattern.compile("  inventory: (\\d+: [^,\\n]+)\\n").matcher(out.substring(out.indexOf("> use")));
        assertTrue(reward.find(), out);
        assertTrue(reward.group(1).matches("\\d+: tokyoghoulmod:(kirishima_kagune_t_item|nishio_kagune_item|kaneki_kagune_3_item|doujima_item)"), reward.group(1));

        // The next login loads the reward with the player and gives no second book.
        out = Launcher.run(world, List.of("show player", "stop"));
        assertTrue(out.contains("  inventory: " + reward.group(1) + "\n"), out);
    }
}
