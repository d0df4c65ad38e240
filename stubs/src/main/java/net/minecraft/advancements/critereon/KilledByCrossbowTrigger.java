// Plain stand-in for Minecraft: KilledByCrossbowTrigger, an advancement trigger (the stand-in loads no advancements to grant).
package net.minecraft.advancements.critereon;

import java.util.Collection;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class KilledByCrossbowTrigger {
    /** trigger: no loaded advancement listens, so nothing is granted. */
    public void m_46871_(ServerPlayer player, Collection<Entity> victims) {
    }
}
