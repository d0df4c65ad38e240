// Plain stand-in for Minecraft: AgeableMob, the least the mod's calls need.
package net.minecraft.world.entity;

import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

/** A mob that is a baby while its age is below 0; the age counts up toward 0 each tick. */
public class AgeableMob extends PathfinderMob {
    protected int f_146733_;

    protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) {
        super(type, level);
    }

    /** getBreedOffspring: the child of this mob and another; none by default. */
    @Nullable
    public AgeableMob m_142606_(ServerLevel level, AgeableMob otherParent) {
        return null;
    }

    public int m_146764_() {
        return this.f_146733_;
    }

    public void m_146762_(int age) {
        this.f_146733_ = age;
    }

    @Override
    public boolean m_6162_() {
        return this.f_146733_ < 0;
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        if (!this.m_9236_().f_46443_ && this.m_6084_() && this.f_146733_ < 0) {
            this.f_146733_++;
        }
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("Age", this.f_146733_);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.f_146733_ = tag.m_128451_("Age");
    }
}
