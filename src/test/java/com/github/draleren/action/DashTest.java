package com.github.draleren.action;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.launch.Launcher;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** J7: V dashes a ghoul or an investigator into a dodge (AccelerationPacket); sneak + V is Kirishima's rush; a dodge cancels hits. */
class DashTest {
    /** The output of each action: [i] is what the i-th action printed. */
    private static String[] steps(Path world, String... actions) throws Exception {
        String[] blocks = Launcher.run(world, List.of(actions)).split("\n> ");
        return Arrays.copyOfRange(blocks, 1, blocks.length);
    }

    @Test
    void aGhoulDashesAndItsDodgeCancelsAHit(@TempDir Path world) throws Exception {
        String[] out = steps(world, "give tokyoghoulmod:kaneki_kagune_4_item", "use", "tick 5",
                "press V", "tick 1", "show player", "kill player", "press V", "tick 20", "kill player");
        // The packet reaches the server on the tick after the key: a push forward and block particles.
        assertTrue(out[4].contains("[particles] minecraft:block x20"), out[4]);
        assertTrue(out[5].contains("Action:\"DODGE\",Busy:1b,Cooldowns:{ATTACK:0,DODGE:9,ACTION_LOCK:4}"), out[5]);
        assertFalse(out[5].contains("at (0.50, 0.00, 0.50)"), out[5]);
        // While dodging, the kill (generic_kill: not fall, fire, drowning or freezing) never lands.
        assertFalse(out[6].contains("[damage]"), out[6]);
        assertTrue(out[7].contains("[sounds] minecraft:entity.enderman.teleport x1"), out[7]);
        // A second V during the dodge is refused.
        assertFalse(out[7].contains("[particles]") || out[8].contains("[particles]"), out[7] + out[8]);
        // Once the dodge is over the same hit lands.
        assertTrue(out[9].contains("[death] minecraft:player#1 (health 0/24) died (generic_kill)"), out[9]);
    }

    @Test
    void kirishimaRushesWithSneakAndInvestigatorsDashButOthersDoNot(@TempDir Path world, @TempDir Path other) throws Exception {
        String[] out = steps(world, "give tokyoghoulmod:kirishima_kagune_a_item", "use", "tick 5",
                "sneak on", "press V", "tick 1", "show player");
        assertTrue(out[6].contains("Action:\"RUSH_ATTACK\",Busy:1b,Cooldowns:{ATTACK:19,DODGE:0,ACTION_LOCK:11},MaxCooldowns:{ATTACK:8,"), out[6]);
        assertTrue(out[6].contains("minecraft:slowness amp 1 11t, tokyoghoulmod:defence amp 0 11t, tokyoghoulmod:no_knockback amp 0 11t"), out[6]);

        // Without a ghoul or investigator effect V does nothing; holding a quinque it dashes.
        out = steps(other, "press V", "tick 2", "show player", "give tokyoghoulmod:doujima_item", "tick 1",
                "press V", "tick 1", "show player");
        assertFalse(out[1].contains("[particles]"), out[1]);
        assertTrue(out[2].contains("Action:\"NONE\""), out[2]);
        assertTrue(out[7].contains("tokyoghoulmod:doujima_effect"), out[7]);
        assertTrue(out[7].contains("Action:\"DODGE\",Busy:1b"), out[7]);
    }
}
