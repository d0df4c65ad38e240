// Plain stand-in for Minecraft: VillagerHeadModel, the least the mod's calls need.
package net.minecraft.client.model;

/** A villager-like head whose hat can be hidden. */
public interface VillagerHeadModel {
    /** hatVisible */
    void m_7491_(boolean visible);
}
