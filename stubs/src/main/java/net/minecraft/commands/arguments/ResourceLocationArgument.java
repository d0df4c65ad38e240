// Plain stand-in for Minecraft: ResourceLocationArgument, the least the mod's calls need.
package net.minecraft.commands.arguments;

public class ResourceLocationArgument {
}
