// Plain stand-in for Forge: RegisterKeyMappingsEvent, the least the mod's calls need.
package net.minecraftforge.client.event;

public class RegisterKeyMappingsEvent {
}
