// Plain stand-in for Minecraft: EntityAnchorArgument, the least the mod's calls need.
package net.minecraft.commands.arguments;

public class EntityAnchorArgument {
}
