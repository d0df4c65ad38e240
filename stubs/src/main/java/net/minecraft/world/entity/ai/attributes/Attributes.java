// Plain stand-in for Minecraft: Attributes, the least the mod's calls need.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
}
