// Plain stand-in for Forge: ForgeEventFactory, the least the mod's calls need.
package net.minecraftforge.event;

public class ForgeEventFactory {
}
