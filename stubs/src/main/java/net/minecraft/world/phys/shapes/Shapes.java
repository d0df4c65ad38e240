// Plain stand-in for Minecraft: Shapes, the least the mod's calls need.
package net.minecraft.world.phys.shapes;

import java.util.List;

import net.minecraft.world.phys.AABB;

public class Shapes {
    private static final VoxelShape EMPTY = new VoxelShape(List.of());
    private static final VoxelShape BLOCK = new VoxelShape(List.of(new AABB(0, 0, 0, 1, 1, 1)));

    /** empty */
    public static VoxelShape m_83040_() {
        return EMPTY;
    }

    /** block: the unit cube */
    public static VoxelShape m_83144_() {
        return BLOCK;
    }

    /** create(AABB) */
    public static VoxelShape m_83064_(AABB box) {
        return new VoxelShape(List.of(box));
    }

    /** joinIsNotEmpty: whether op holds for some point of the two shapes (AND = they overlap) */
    public static boolean m_83157_(VoxelShape a, VoxelShape b, BooleanOp op) {
        if (op.m_82701_(false, false)) {
            return true;
        }
        if (op.m_82701_(true, false) && !a.boxes.isEmpty()) {
            return true;
        }
        if (op.m_82701_(false, true) && !b.boxes.isEmpty()) {
            return true;
        }
        if (op.m_82701_(true, true)) {
            for (AABB x : a.boxes) {
                for (AABB y : b.boxes) {
                    if (x.m_82381_(y)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
