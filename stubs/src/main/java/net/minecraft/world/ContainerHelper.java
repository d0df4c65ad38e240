// Plain stand-in for Minecraft: ContainerHelper, the least the mod's calls need.
package net.minecraft.world;

public class ContainerHelper {
}
