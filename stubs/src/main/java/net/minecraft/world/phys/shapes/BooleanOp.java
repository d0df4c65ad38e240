// Plain stand-in for Minecraft: BooleanOp, the least the mod's calls need.
package net.minecraft.world.phys.shapes;

public interface BooleanOp {
}
