// Plain stand-in for Forge: FMLCommonSetupEvent, the least the mod's calls need.
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent {
}
