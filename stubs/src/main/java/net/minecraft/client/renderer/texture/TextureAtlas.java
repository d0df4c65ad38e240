// Plain stand-in for Minecraft: TextureAtlas, the least the mod's calls need.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

/** The atlases textures are stitched onto. */
public class TextureAtlas {
    public static final ResourceLocation LOCATION_BLOCKS = ResourceLocation.fromNamespaceAndPath("minecraft", "textures/atlas/blocks.png");
}
