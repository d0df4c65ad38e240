// Plain stand-in for Minecraft: ReputationEventHandler, the least the mod's calls need.
package net.minecraft.world.entity;

public interface ReputationEventHandler {
}
