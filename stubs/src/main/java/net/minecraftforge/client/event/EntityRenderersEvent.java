// Plain stand-in for Forge: EntityRenderersEvent, the least the mod's calls need.
package net.minecraftforge.client.event;

public class EntityRenderersEvent {
}
