// Plain stand-in for Minecraft: ChatFormatting, the least the mod's calls need.
package net.minecraft;

public enum ChatFormatting {
}
