// Plain stand-in for Minecraft: Sensing, whether a mob can see another entity (remembered for one tick).
package net.minecraft.world.entity.ai.sensing;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class Sensing {
    private final Mob mob;
    private final Map<Entity, Boolean> seen = new HashMap<>();

    public Sensing(Mob mob) {
        this.mob = mob;
    }

    /** Forgets last tick's answers. */
    public void m_26789_() {
        this.seen.clear();
    }

    public boolean m_148306_(Entity entity) {
        return this.seen.computeIfAbsent(entity, e -> lineOfSight(this.mob, e));
    }

    /** True if the segment from eye to eye (both in one level, within 128 blocks) crosses only air and water. */
    public static boolean lineOfSight(Entity from, Entity to) {
        if (from.m_9236_() != to.m_9236_()) {
            return false;
        }
        Vec3 start = from.m_146892_();
        Vec3 end = to.m_146892_();
        Vec3 delta = end.m_82546_(start);
        double length = delta.m_82553_();
        if (length > 128.0) {
            return false;
        }
        Level level = from.m_9236_();
        int steps = (int) Math.ceil(length / 0.2);
        for (int i = 1; i < steps; i++) {
            Vec3 point = start.m_82549_(delta.m_82490_(i / (double) steps));
            BlockState state = level.m_8055_(new BlockPos((int) Math.floor(point.f_82479_), (int) Math.floor(point.f_82480_), (int) Math.floor(point.f_82481_)));
            if (!state.m_60795_() && !state.m_60713_(Blocks.f_49990_)) {
                return false;
            }
        }
        return true;
    }
}
