// Plain stand-in for Minecraft: InteractionHand, the least the mod's calls need.
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND,
    OFF_HAND
}
