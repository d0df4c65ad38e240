// Plain stand-in for Minecraft: AttributeInstance, the least the mod's calls need.
package net.minecraft.world.entity.ai.attributes;

public class AttributeInstance {
}
