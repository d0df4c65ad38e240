// Plain stand-in for Minecraft: BlockBehaviour, the least the mod's calls need.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    /** use: what using (right clicking) the block does; nothing by default */
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    /** getCollisionShape: the full cube, or nothing for blocks without collision */
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos) {
        return properties.hasCollision ? Shapes.m_83144_() : Shapes.m_83040_();
    }

    public static class Properties {
        boolean hasCollision = true;
        boolean isAir;

        /** of: a new set of plain properties (host/stand-in use) */
        public static Properties of() {
            return new Properties();
        }

        /** copy: the properties of another block */
        public static Properties m_60926_(BlockBehaviour block) {
            Properties p = new Properties();
            p.hasCollision = block.properties.hasCollision;
            p.isAir = block.properties.isAir;
            return p;
        }

        /** noCollission */
        public Properties m_60910_() {
            hasCollision = false;
            return this;
        }

        /** air: the block counts as air (host/stand-in use) */
        public Properties air() {
            isAir = true;
            hasCollision = false;
            return this;
        }
    }
}
