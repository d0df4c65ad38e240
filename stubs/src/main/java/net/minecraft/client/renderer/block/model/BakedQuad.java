// Plain stand-in for Minecraft: BakedQuad, the least the mod's calls need.
package net.minecraft.client.renderer.block.model;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;

/** One textured quad of an item/block model: four positions (0..1 units), UVs and a normal. */
public record BakedQuad(float[][] positions, float[][] uvs, float[] normal, TextureAtlasSprite sprite) {
}
