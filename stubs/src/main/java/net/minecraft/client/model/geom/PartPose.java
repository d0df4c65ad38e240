// Plain stand-in for Minecraft: PartPose, the least the mod's calls need.
package net.minecraft.client.model.geom;

public class PartPose {
}
