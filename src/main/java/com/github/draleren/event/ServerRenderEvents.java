/*
 * Empty handler class subscribed to the Forge event bus for this mod id; it declares no handlers,
 * so it adds no behaviour.
 */
package com.github.draleren.event;

import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "tokyoghoulmod", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ServerRenderEvents {
}
