// Plain stand-in for Forge: Capability, the least the mod's calls need.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
}
