// Plain stand-in for Minecraft: CubeListBuilder, the least the mod's calls need.
package net.minecraft.client.model.geom.builders;

public class CubeListBuilder {
}
