// Plain stand-in for Forge: FMLClientSetupEvent, the least the mod's calls need.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent {
}
