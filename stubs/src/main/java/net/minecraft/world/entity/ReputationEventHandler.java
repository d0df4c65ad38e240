// Plain stand-in for Minecraft: ReputationEventHandler, the least the mod's calls need.
package net.minecraft.world.entity;

/** Marks entities that take gossip events; the stand-in has no gossip, so nothing to declare. */
public interface ReputationEventHandler {
}
