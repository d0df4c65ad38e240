// Plain stand-in for Minecraft: AbstractVillager, the least the mod's calls need.
package net.minecraft.world.entity.npc;

import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/** A villager-like mob (also the stand-in for the wandering trader). */
public class AbstractVillager extends AgeableMob {
    public AbstractVillager(EntityType<? extends AbstractVillager> type, Level level) {
        super(type, level);
    }

    /** Villagers and golems stay however far the players go. */
    @Override
    public boolean m_6785_(double distanceSqr) {
        return false;
    }
}
