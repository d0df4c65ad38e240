// Plain stand-in for Minecraft: ModelLayers, the least the mod's calls need.
package net.minecraft.client.model.geom;

public class ModelLayers {
}
