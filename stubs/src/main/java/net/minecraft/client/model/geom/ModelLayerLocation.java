// Plain stand-in for Minecraft: ModelLayerLocation, the least the mod's calls need.
package net.minecraft.client.model.geom;

public class ModelLayerLocation {
}
