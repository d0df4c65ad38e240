// Plain stand-in for Minecraft: CreativeModeTab, the least the mod's calls need.
package net.minecraft.world.item;

public class CreativeModeTab {
}
