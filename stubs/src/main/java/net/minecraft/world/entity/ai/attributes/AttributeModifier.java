// Plain stand-in for Minecraft: AttributeModifier, the least the mod's calls need.
package net.minecraft.world.entity.ai.attributes;

public class AttributeModifier {
}
