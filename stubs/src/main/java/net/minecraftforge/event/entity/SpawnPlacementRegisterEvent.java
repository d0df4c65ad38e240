// Plain stand-in for Forge: SpawnPlacementRegisterEvent, the least the mod's calls need.
package net.minecraftforge.event.entity;

public class SpawnPlacementRegisterEvent {
}
