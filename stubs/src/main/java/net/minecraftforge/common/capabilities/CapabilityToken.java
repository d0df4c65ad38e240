// Plain stand-in for Forge: CapabilityToken, the least the mod's calls need.
package net.minecraftforge.common.capabilities;

public class CapabilityToken {
}
