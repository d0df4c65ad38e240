// Plain stand-in for Minecraft: InteractionResultHolder, the least the mod's calls need.
package net.minecraft.world;

public class InteractionResultHolder<T> {
}
