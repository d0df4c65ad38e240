// Plain stand-in for Minecraft: LightningBolt, the least the mod's calls need.
package net.minecraft.world.entity;

public class LightningBolt extends Entity {
}
