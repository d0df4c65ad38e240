// Plain stand-in for Minecraft: SimpleBakedModel, the least the mod's calls need.
package net.minecraft.client.resources.model;

import java.util.List;

import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;

/** A baked model holding fixed quads. */
public class SimpleBakedModel implements BakedModel {
    private final List<BakedQuad> quads;
    private final ItemTransforms transforms;
    private final TextureAtlasSprite particle;
    private final boolean customRenderer;

    public SimpleBakedModel(List<BakedQuad> quads, ItemTransforms transforms, TextureAtlasSprite particle, boolean customRenderer) {
        this.quads = quads;
        this.transforms = transforms;
        this.particle = particle;
        this.customRenderer = customRenderer;
    }

    @Override
    public List<BakedQuad> getQuads() {
        return quads;
    }

    @Override
    public ItemTransforms m_7442_() {
        return transforms;
    }

    @Override
    public TextureAtlasSprite m_6160_() {
        return particle;
    }

    @Override
    public boolean m_7521_() {
        // Returns the constructor's flag, where the game's SimpleBakedModel always answers false
        // and leaves builtin/entity models to a separate model class.
        return customRenderer;
    }
}
