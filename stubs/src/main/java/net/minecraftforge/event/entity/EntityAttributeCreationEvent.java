// Plain stand-in for Forge: EntityAttributeCreationEvent, the least the mod's calls need.
package net.minecraftforge.event.entity;

public class EntityAttributeCreationEvent {
}
