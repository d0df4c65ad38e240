package com.github.draleren.init;

import com.github.draleren.capability.action.IActionData;
import com.github.draleren.capability.ghoul.IGhoulData;
import com.github.draleren.capability.inv.IInvestigatorData;
import com.github.draleren.capability.rc.IRCData;

import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registers four capability interfaces with Forge during the mod-bus capability registration
 * event. Registration makes those types usable as capabilities that can be attached to and queried
 * from game objects.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CapabilityInit {

    @SubscribeEvent
    public static void registerCaps(RegisterCapabilitiesEvent event) {
        // Only the interface types are passed in, because this event registers types and does not
        // create storage or instances.
        event.register(IRCData.class);
        event.register(IActionData.class);
        event.register(IGhoulData.class);
        event.register(IInvestigatorData.class);
    }
}
