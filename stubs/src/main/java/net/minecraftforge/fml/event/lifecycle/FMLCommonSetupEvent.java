// Plain stand-in for Forge: FMLCommonSetupEvent, posted on the mod bus on both sides.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLCommonSetupEvent extends Event {
}
