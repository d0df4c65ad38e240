/*
 * Checks the level tables of GhoulData and InvestigatorData directly, without starting a server.
 */
package com.github.draleren.capability;

import com.github.draleren.capability.ghoul.GhoulData;
import com.github.draleren.capability.inv.InvestigatorData;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class LevelTableTest {
    @Test
    void levelsFollowTheExpThresholds() {
        GhoulData ghoul = new GhoulData();
        ghoul.setExp(11);
        // With 11 exp the ghoul sits at level 3 and requiredExp reports 20; at level 10 it reports
        // 0.
        assertEquals(3, ghoul.getLevel());
        assertEquals(20, ghoul.requiredExp());
        ghoul.setLevel(10);
        assertEquals(10, ghoul.getLevel());
        assertEquals(0, ghoul.requiredExp());
        InvestigatorData investigator = new InvestigatorData();
        // Negative exp must leave an investigator at level 1.
        investigator.addExp(-5);
        assertEquals(1, investigator.getLevel());
    }
}
