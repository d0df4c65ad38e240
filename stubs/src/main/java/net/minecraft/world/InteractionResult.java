// Plain stand-in for Minecraft: InteractionResult, the least the mod's calls need.
package net.minecraft.world;

public enum InteractionResult {
}
