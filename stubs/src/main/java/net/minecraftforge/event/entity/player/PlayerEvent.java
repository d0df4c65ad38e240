// Plain stand-in for Forge: PlayerEvent, the least the mod's calls need.
package net.minecraftforge.event.entity.player;

public class PlayerEvent {
}
