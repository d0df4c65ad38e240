// Plain stand-in for Minecraft: CriteriaTriggers, the advancement triggers the mod fires.
package net.minecraft.advancements;

import net.minecraft.advancements.critereon.KilledByCrossbowTrigger;

public class CriteriaTriggers {
    /** KILLED_BY_CROSSBOW */
    public static final KilledByCrossbowTrigger f_10556_ = new KilledByCrossbowTrigger();
}
