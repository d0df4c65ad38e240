// Plain stand-in for Minecraft: VillagerDataHolder, the least the mod's calls need.
package net.minecraft.world.entity.npc;

public interface VillagerDataHolder {
}
