// Plain stand-in for Minecraft: Goal, the least the mod's calls need.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

/**
 * One thing a mob can do. Its GoalSelector starts it when canUse holds and its flags are free,
 * ticks it while it runs, and stops it when canContinueToUse fails or a goal of lower priority
 * number takes one of its flags. The selector runs every tick, so tick delays are in real ticks.
 */
public abstract class Goal {
    private final EnumSet<Goal.Flag> flags = EnumSet.noneOf(Goal.Flag.class);

    public abstract boolean m_8036_();

    public boolean m_8045_() {
        return this.m_8036_();
    }

    public boolean m_6767_() {
        return true;
    }

    public void m_8056_() {
    }

    public void m_8041_() {
    }

    public boolean m_183429_() {
        return false;
    }

    public void m_8037_() {
    }

    public void m_7021_(EnumSet<Goal.Flag> flags) {
        this.flags.clear();
        this.flags.addAll(flags);
    }

    public EnumSet<Goal.Flag> m_7684_() {
        return this.flags;
    }

    /** adjustedTickDelay: the selector ticks every goal every tick, so a delay stays as given. */
    protected int m_183277_(int ticks) {
        return ticks;
    }

    /** reducedTickDelay */
    protected static int m_186073_(int ticks) {
        return ticks;
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName();
    }

    public enum Flag {
        MOVE,
        LOOK,
        JUMP,
        TARGET
    }
}
