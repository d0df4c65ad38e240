// Plain stand-in for Minecraft: VillagerData, the least the mod's calls need.
package net.minecraft.world.entity.npc;

public class VillagerData {
}
