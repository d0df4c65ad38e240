// Plain stand-in for Forge: RegisterCapabilitiesEvent, the least the mod's calls need.
package net.minecraftforge.common.capabilities;

public class RegisterCapabilitiesEvent {
}
