// Plain stand-in for Forge: MinecraftForge, the least the mod's calls need.
package net.minecraftforge.common;

public class MinecraftForge {
}
