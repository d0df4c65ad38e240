// Plain stand-in for Forge: GatherDataEvent, the least the mod's calls need.
package net.minecraftforge.data.event;

public class GatherDataEvent {
}
