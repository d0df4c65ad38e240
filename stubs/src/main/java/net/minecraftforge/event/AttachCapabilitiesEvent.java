// Plain stand-in for Forge: AttachCapabilitiesEvent, the least the mod's calls need.
package net.minecraftforge.event;

public class AttachCapabilitiesEvent<T> {
}
