// Plain stand-in for Forge: SimpleChannel, the least the mod's calls need.
package net.minecraftforge.network.simple;

public class SimpleChannel {
}
