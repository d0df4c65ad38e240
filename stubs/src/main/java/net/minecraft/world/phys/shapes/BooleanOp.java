// Plain stand-in for Minecraft: BooleanOp, the least the mod's calls need.
package net.minecraft.world.phys.shapes;

public interface BooleanOp {
    /** AND */
    BooleanOp f_82689_ = (a, b) -> a && b;

    /** apply */
    boolean m_82701_(boolean a, boolean b);
}
