// Plain stand-in for Minecraft: CommandSource, the least the mod's calls need.
package net.minecraft.commands;

public interface CommandSource {
}
