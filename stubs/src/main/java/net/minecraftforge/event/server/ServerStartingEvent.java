// Plain stand-in for Forge: ServerStartingEvent, the least the mod's calls need.
package net.minecraftforge.event.server;

public class ServerStartingEvent {
}
