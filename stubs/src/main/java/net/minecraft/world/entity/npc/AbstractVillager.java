// Plain stand-in for Minecraft: AbstractVillager, the least the mod's calls need.
package net.minecraft.world.entity.npc;

import net.minecraft.world.entity.AgeableMob;

public class AbstractVillager extends AgeableMob {
}
