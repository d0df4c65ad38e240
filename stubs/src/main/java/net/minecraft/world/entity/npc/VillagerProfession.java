// Plain stand-in for Minecraft: VillagerProfession, the least the mod's calls need.
package net.minecraft.world.entity.npc;

public class VillagerProfession {
}
