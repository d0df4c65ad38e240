// Plain stand-in for Minecraft: VillagerType, the least the mod's calls need.
package net.minecraft.world.entity.npc;

public class VillagerType {
}
