// Plain stand-in for Minecraft: TooltipFlag, the least the mod's calls need.
package net.minecraft.world.item;

public interface TooltipFlag {
}
