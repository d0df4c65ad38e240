// Plain stand-in for Minecraft: BlockPos, integer block coordinates.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;
import net.minecraft.world.phys.AABB;

public class BlockPos {
    private final int x;
    private final int y;
    private final int z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** containing: the block holding the point. */
    public static BlockPos m_274561_(double x, double y, double z) {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    /** betweenClosedStream: every block from the box's floored min corner to its floored max corner, inclusive. */
    public static Stream<BlockPos> m_121921_(AABB box) {
        int x0 = (int) Math.floor(box.f_82288_);
        int y0 = (int) Math.floor(box.f_82289_);
        int z0 = (int) Math.floor(box.f_82290_);
        int x1 = (int) Math.floor(box.f_82291_);
        int y1 = (int) Math.floor(box.f_82292_);
        int z1 = (int) Math.floor(box.f_82293_);
        List<BlockPos> out = new ArrayList<>();
        // Blocks come out with y outermost, then z, then x; the game's stream runs x fastest, then
        // y, then z.
        for (int by = y0; by <= y1; by++) {
            for (int bz = z0; bz <= z1; bz++) {
                for (int bx = x0; bx <= x1; bx++) {
                    out.add(new BlockPos(bx, by, bz));
                }
            }
        }
        return out.stream();
    }

    /** getX */
    public int m_123341_() {
        return x;
    }

    /** getY */
    public int m_123342_() {
        return y;
    }

    /** getZ */
    public int m_123343_() {
        return z;
    }

    /** above */
    public BlockPos m_7494_() {
        return new BlockPos(x, y + 1, z);
    }

    /** below */
    public BlockPos m_7495_() {
        return new BlockPos(x, y - 1, z);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlockPos p && p.x == x && p.y == y && p.z == z;
    }

    @Override
    public int hashCode() {
        return (y + z * 31) * 31 + x;
    }

    @Override
    public String toString() {
        return "BlockPos{x=" + x + ", y=" + y + ", z=" + z + "}";
    }
}
