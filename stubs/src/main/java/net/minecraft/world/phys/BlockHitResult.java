// Plain stand-in for Minecraft: BlockHitResult, where a block was hit (for using a block).
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public class BlockHitResult {
    private final Vec3 location;
    private final BlockPos pos;

    public BlockHitResult(Vec3 location, BlockPos pos) {
        this.location = location;
        this.pos = pos;
    }

    /** getBlockPos */
    public BlockPos m_82425_() {
        return pos;
    }

    /** getLocation */
    public Vec3 m_82450_() {
        return location;
    }
}
