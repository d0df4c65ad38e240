// Plain stand-in for Minecraft: Shapes, the least the mod's calls need.
package net.minecraft.world.phys.shapes;

public class Shapes {
}
