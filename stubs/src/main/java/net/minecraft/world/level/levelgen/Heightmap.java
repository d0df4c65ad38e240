// Plain stand-in for Minecraft: Heightmap, the least the mod's calls need.
package net.minecraft.world.level.levelgen;

import net.minecraft.world.level.block.state.BlockState;

public class Heightmap {
    public enum Types {
        WORLD_SURFACE_WG,
        WORLD_SURFACE,
        OCEAN_FLOOR_WG,
        OCEAN_FLOOR,
        MOTION_BLOCKING,
        MOTION_BLOCKING_NO_LEAVES;

        /** Whether a block counts as the top for this heightmap: here any block that is not air. */
        public boolean isOpaque(BlockState state) {
            return !state.m_60795_();
        }
    }
}
