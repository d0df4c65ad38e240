// Plain stand-in for Minecraft: HeadedModel, the least the mod's calls need.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;

/** A model with a head part (where worn head items go). */
public interface HeadedModel {
    /** getHead */
    ModelPart m_5585_();
}
