// Plain stand-in for Minecraft: PackOutput, the least the mod's calls need.
package net.minecraft.data;

public class PackOutput {
}
