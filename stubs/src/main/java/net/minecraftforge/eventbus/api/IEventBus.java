// Plain stand-in for Forge: IEventBus, the least the mod's calls need.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
}
