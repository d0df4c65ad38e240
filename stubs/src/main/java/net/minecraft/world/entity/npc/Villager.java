// Plain stand-in for Minecraft: Villager, the least the mod's calls need.
package net.minecraft.world.entity.npc;

public class Villager extends AbstractVillager {
}
