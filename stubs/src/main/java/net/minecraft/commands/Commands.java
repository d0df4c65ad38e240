// Plain stand-in for Minecraft: Commands, the least the mod's calls need.
package net.minecraft.commands;

public class Commands {
}
