// Plain stand-in for Minecraft: GoalSelector, the least the mod's calls need.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

/**
 * Runs a mob's goals each tick: stops running goals that can no longer continue, then starts, in
 * the order they were added, each goal that can be used and whose flags are free or held by an
 * interruptable goal of a higher priority number (that one is stopped), then ticks the running ones.
 */
public class GoalSelector {
    private final Map<Goal.Flag, WrappedGoal> lockedFlags = new EnumMap<>(Goal.Flag.class);
    private final Set<WrappedGoal> availableGoals = new LinkedHashSet<>();
    private final EnumSet<Goal.Flag> disabledFlags = EnumSet.noneOf(Goal.Flag.class);

    public GoalSelector() {
    }

    public void m_25352_(int priority, Goal goal) {
        this.availableGoals.add(new WrappedGoal(priority, goal));
    }

    public void m_25363_(Goal goal) {
        for (WrappedGoal wrapped : new ArrayList<>(this.availableGoals)) {
            if (wrapped.m_26015_() == goal) {
                if (wrapped.m_7620_()) {
                    wrapped.m_8041_();
                }
                this.availableGoals.remove(wrapped);
            }
        }
        this.lockedFlags.values().removeIf(wrapped -> wrapped.m_26015_() == goal);
    }

    public void m_25373_() {
        // 1. running goals that may not continue, or need a disabled flag, stop
        for (WrappedGoal wrapped : this.availableGoals) {
            if (wrapped.m_7620_() && (!wrapped.m_8045_() || usesDisabled(wrapped))) {
                wrapped.m_8041_();
            }
        }
        this.lockedFlags.values().removeIf(wrapped -> !wrapped.m_7620_());

        // 2. goals that can start take their flags
        for (WrappedGoal wrapped : this.availableGoals) {
            if (wrapped.m_7620_() || usesDisabled(wrapped) || !flagsFreeFor(wrapped) || !wrapped.m_8036_()) {
                continue;
            }
            for (Goal.Flag flag : wrapped.m_7684_()) {
                WrappedGoal holder = this.lockedFlags.get(flag);
                if (holder != null && holder != wrapped) {
                    holder.m_8041_();
                    this.lockedFlags.values().removeIf(w -> w == holder);
                }
                this.lockedFlags.put(flag, wrapped);
            }
            wrapped.m_8056_();
        }

        // 3. running goals tick
        for (WrappedGoal wrapped : this.availableGoals) {
            if (wrapped.m_7620_()) {
                wrapped.m_8037_();
            }
        }
    }

    private boolean usesDisabled(WrappedGoal wrapped) {
        for (Goal.Flag flag : wrapped.m_7684_()) {
            if (this.disabledFlags.contains(flag)) {
                return true;
            }
        }
        return false;
    }

    private boolean flagsFreeFor(WrappedGoal wrapped) {
        for (Goal.Flag flag : wrapped.m_7684_()) {
            WrappedGoal holder = this.lockedFlags.get(flag);
            if (holder != null && holder != wrapped && !holder.m_26001_(wrapped)) {
                return false;
            }
        }
        return true;
    }

    public Stream<WrappedGoal> m_25386_() {
        return this.availableGoals.stream().filter(WrappedGoal::m_7620_);
    }

    public Set<WrappedGoal> m_148105_() {
        return this.availableGoals;
    }

    public void m_25355_(Goal.Flag flag) {
        this.disabledFlags.add(flag);
    }

    public void m_25374_(Goal.Flag flag) {
        this.disabledFlags.remove(flag);
    }

    public void m_25360_(Goal.Flag flag, boolean enabled) {
        if (enabled) {
            this.m_25374_(flag);
        } else {
            this.m_25355_(flag);
        }
    }

    /** The running goals, for the host's state display. */
    public List<Goal> runningGoals() {
        List<Goal> goals = new ArrayList<>();
        this.m_25386_().forEach(wrapped -> goals.add(wrapped.m_26015_()));
        return goals;
    }
}
