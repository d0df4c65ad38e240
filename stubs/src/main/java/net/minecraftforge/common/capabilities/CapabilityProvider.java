// Plain stand-in for Forge: CapabilityProvider, the least the mod's calls need.
package net.minecraftforge.common.capabilities;

public class CapabilityProvider {
}
