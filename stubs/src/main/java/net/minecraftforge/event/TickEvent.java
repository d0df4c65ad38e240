// Plain stand-in for Forge: TickEvent, the least the mod's calls need.
package net.minecraftforge.event;

public class TickEvent {
}
