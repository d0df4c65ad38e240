// Plain stand-in for Minecraft: BakedModel, the least the mod's calls need.
package net.minecraft.client.resources.model;

public interface BakedModel {
}
