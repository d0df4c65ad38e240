// Plain stand-in for Minecraft: TextureAtlasSprite, the least the mod's calls need.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

/** A texture placed on an atlas. */
public class TextureAtlasSprite {
    private final ResourceLocation atlas;
    private final ResourceLocation name;

    public TextureAtlasSprite(ResourceLocation atlas, ResourceLocation name) {
        this.atlas = atlas;
        this.name = name;
    }

    /** atlasLocation */
    public ResourceLocation m_247685_() {
        return atlas;
    }

    /** The texture's own name. */
    public ResourceLocation name() {
        return name;
    }
}
