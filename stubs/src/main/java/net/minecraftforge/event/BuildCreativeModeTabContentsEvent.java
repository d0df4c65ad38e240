// Plain stand-in for Forge: BuildCreativeModeTabContentsEvent, the least the mod's calls need.
package net.minecraftforge.event;

public class BuildCreativeModeTabContentsEvent {
}
