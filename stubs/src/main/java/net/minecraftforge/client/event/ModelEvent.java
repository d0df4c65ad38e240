// Plain stand-in for Forge: ModelEvent, the least the mod's calls need.
package net.minecraftforge.client.event;

public class ModelEvent {
}
