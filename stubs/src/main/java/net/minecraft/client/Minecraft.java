// Plain stand-in for Minecraft: Minecraft, the least the mod's calls need.
package net.minecraft.client;

public class Minecraft {
}
