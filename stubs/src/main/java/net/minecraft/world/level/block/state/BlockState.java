// Plain stand-in for Minecraft: BlockState, the least the mod's calls need.
package net.minecraft.world.level.block.state;

import java.util.Map;
import java.util.TreeMap;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.VoxelShape;

/** A block with its int-valued properties (e.g. a cake's bites). States are values: equal when block and values are. */
public final class BlockState {
    private final Block block;
    private final Map<String, Integer> values;

    public BlockState(Block block, Map<String, Integer> values) {
        this.block = block;
        this.values = new TreeMap<>(values);
    }

    /** isAir */
    public boolean m_60795_() {
        return block.properties.isAir;
    }

    /** is(Block) */
    public boolean m_60713_(Block other) {
        return block == other;
    }

    /** getCollisionShape */
    public VoxelShape m_60812_(BlockGetter level, BlockPos pos) {
        return block.m_5939_(this, level, pos);
    }

    /** use */
    public InteractionResult m_60664_(Level level, Player player, InteractionHand hand, BlockHitResult hit) {
        return block.m_6227_(this, level, hit.m_82425_(), player, hand, hit);
    }

    /** The value of a property, 0 when the state has none by that name. */
    public int getValue(String property) {
        return values.getOrDefault(property, 0);
    }

    /** This state with one property changed. */
    public BlockState setValue(String property, int value) {
        Map<String, Integer> changed = new TreeMap<>(values);
        changed.put(property, value);
        return new BlockState(block, changed);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlockState s && s.block == block && s.values.equals(values);
    }

    @Override
    public int hashCode() {
        return block.hashCode() * 31 + values.hashCode();
    }

    @Override
    public String toString() {
        return block + (values.isEmpty() ? "" : values.toString());
    }
}
