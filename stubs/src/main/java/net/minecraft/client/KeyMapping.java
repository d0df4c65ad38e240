// Plain stand-in for Minecraft: KeyMapping, the least the mod's calls need.
package net.minecraft.client;

public class KeyMapping {
}
