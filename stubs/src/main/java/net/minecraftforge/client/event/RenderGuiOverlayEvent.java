// Plain stand-in for Forge: RenderGuiOverlayEvent, the least the mod's calls need.
package net.minecraftforge.client.event;

public class RenderGuiOverlayEvent {
}
