// Plain stand-in for Forge: SubscribeEvent, the least the mod's calls need.
package net.minecraftforge.eventbus.api;

public @interface SubscribeEvent {
}
