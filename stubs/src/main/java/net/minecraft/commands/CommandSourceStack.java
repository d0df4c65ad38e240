// Plain stand-in for Minecraft: CommandSourceStack, the least the mod's calls need.
package net.minecraft.commands;

public class CommandSourceStack {
}
