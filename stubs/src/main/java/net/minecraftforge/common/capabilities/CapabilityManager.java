// Plain stand-in for Forge: CapabilityManager, the least the mod's calls need.
package net.minecraftforge.common.capabilities;

public class CapabilityManager {
}
