// Plain stand-in for Minecraft: BakedModel, the least the mod's calls need.
package net.minecraft.client.resources.model;

import java.util.List;

import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;

/** A model ready to draw: its quads, display transforms and particle texture. */
public interface BakedModel {
    /** All quads of the model. */
    List<BakedQuad> getQuads();

    /** getTransforms */
    ItemTransforms m_7442_();

    /** getParticleIcon */
    TextureAtlasSprite m_6160_();

    /** isCustomRenderer: drawn by an item's own renderer ("builtin/entity"). */
    boolean m_7521_();
}
