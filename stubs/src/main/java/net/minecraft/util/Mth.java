// Plain stand-in for Minecraft: Mth, the least the mod's calls need.
package net.minecraft.util;

public class Mth {
}
