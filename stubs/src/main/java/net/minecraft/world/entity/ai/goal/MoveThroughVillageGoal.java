// Plain stand-in for Minecraft: MoveThroughVillageGoal, the least the mod's calls need.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.function.BooleanSupplier;
import javax.annotation.Nullable;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.npc.AbstractVillager;

/**
 * Walks the mob through a village. The stand-in level has no village buildings, so a village is
 * where villagers are: now and then the mob walks to a villager within 32 blocks that it has not
 * visited lately, until it is within distanceToPoi of it.
 */
public class MoveThroughVillageGoal extends Goal {
    protected final PathfinderMob f_25570_;
    private final double speedModifier;
    private final boolean onlyAtNight;
    private final int distanceToPoi;
    private final BooleanSupplier canDealWithDoors;
    private final List<AbstractVillager> visited = new ArrayList<>();
    @Nullable
    private AbstractVillager goal;

    public MoveThroughVillageGoal(PathfinderMob mob, double speedModifier, boolean onlyAtNight, int distanceToPoi, BooleanSupplier canDealWithDoors) {
        this.f_25570_ = mob;
        this.speedModifier = speedModifier;
        this.onlyAtNight = onlyAtNight;
        this.distanceToPoi = distanceToPoi;
        this.canDealWithDoors = canDealWithDoors;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        if (this.f_25570_.m_217043_().m_188503_(10) != 0) {
            return false;
        }
        if (this.onlyAtNight && this.f_25570_.m_9236_().m_46467_() % 24000L < 13000L) {
            return false;
        }
        this.visited.removeIf(v -> !v.m_6084_());
        if (this.visited.size() > 15) {
            this.visited.remove(0);
        }
        this.goal = null;
        double best = Double.MAX_VALUE;
        double near = (double) this.distanceToPoi * this.distanceToPoi;
        for (AbstractVillager villager : this.f_25570_.m_9236_().m_45976_(AbstractVillager.class, this.f_25570_.m_20191_().m_82400_(32.0))) {
            double distance = villager.m_20182_().m_82546_(this.f_25570_.m_20182_()).m_82556_();
            if (villager.m_6084_() && !this.visited.contains(villager) && distance > near && distance < best) {
                best = distance;
                this.goal = villager;
            }
        }
        return this.goal != null;
    }

    @Override
    public boolean m_8045_() {
        if (this.goal == null || !this.goal.m_6084_() || this.f_25570_.m_21573_().m_26571_()) {
            return false;
        }
        double near = (double) this.distanceToPoi * this.distanceToPoi;
        return this.goal.m_20182_().m_82546_(this.f_25570_.m_20182_()).m_82556_() > near;
    }

    @Override
    public void m_8056_() {
        this.f_25570_.m_21573_().m_5624_(this.goal, this.speedModifier);
    }

    @Override
    public void m_8041_() {
        if (this.goal != null) {
            this.visited.add(this.goal);
        }
        this.goal = null;
        this.f_25570_.m_21573_().m_26573_();
    }

    /** Whether the mob may pass doors on the way (the mod's ghouls always can). */
    public boolean canDealWithDoors() {
        return this.canDealWithDoors.getAsBoolean();
    }
}
