/*
 * Sets up a magenta kagune of rcType 1 whose yaw and pitch can be nudged for a short time.
 * setAdditionalXAngle and setAdditionalYAngle write an extra angle to the ADD_X_ANGLE or
 * ADD_Y_ANGLE entry and set an expiry of m_46467_() + 2. m_146909_ and m_146908_ add that entry to
 * the base rotation, and m_8119_ zeroes each entry once its expiry is reached. The expiries are
 * saved as XCount and YCount.
 */
package com.github.draleren.entity.kagune;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.joml.Vector3f;

public class TsukiyamaKaguneEntity extends AbstractKaguneEntity {
    public TsukiyamaKaguneEntity(EntityType<?> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        this.rcType = 1;
        this.setScale(0.5f);
        this.playerScale = 0.4f;
        this.playerSneakingScale = 0.4f;
        this.playerOffsetY = 1f;
        this.swimmingScale = 0f;
        this.swimmingOffsetY = 0.4f;
        this.bendLimit = 30f;
        this.color = new Vector3f(1f, 0f, 1f);
        this.margin = 1.0;
    }

    /**
     * Expiry for the extra X angle, compared with m_46467_() on each tick.
     */
    private long xCount = 0;
    private long yCount = 0;

    @Override
    protected void m_7380_(@NotNull CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128356_("XCount", this.xCount);
        tag.m_128356_("YCount", this.yCount);
    }

    @Override
    protected void m_7378_(@NotNull CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128441_("XCount")) this.xCount = tag.m_128454_("XCount");
        if (tag.m_128441_("YCount")) this.yCount = tag.m_128454_("YCount");
    }

    @Override
    public float m_146908_() {
        // Adds the f_19804_ entry, so the offset is part of every yaw read.
        return super.m_146908_()+this.f_19804_.m_135370_(ADD_Y_ANGLE);
    }

    @Override
    public float m_146909_() {
        return super.m_146909_()+this.f_19804_.m_135370_(ADD_X_ANGLE);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // An angle set at 100 expires at 102: it is kept on the ticks at 100 and 101 and cleared
        // at 102, unless a setter moves the expiry forward.
        if (this.m_9236_().m_46467_() >= this.xCount)
            this.f_19804_.m_135381_(ADD_X_ANGLE, 0);
        if (this.m_9236_().m_46467_() >= this.yCount)
            this.f_19804_.m_135381_(ADD_Y_ANGLE, 0);
    }

    public int getAdditionalXAngle() {
        return this.f_19804_.m_135370_(ADD_X_ANGLE);
    }

    public void setAdditionalXAngle(int additionalXAngle) {
        this.f_19804_.m_135381_(ADD_X_ANGLE, additionalXAngle);
        // Each call restarts the two-tick window, so calling it every tick keeps the angle in
        // place.
        this.xCount = this.m_9236_().m_46467_() + 2;
    }

    public int getAdditionalYAngle() {
        return this.f_19804_.m_135370_(ADD_Y_ANGLE);
    }

    public void setAdditionalYAngle(int additionalYAngle) {
        this.f_19804_.m_135381_(ADD_Y_ANGLE, additionalYAngle);
        this.yCount = this.m_9236_().m_46467_() + 2;
    }

    public long getxCount() {
        return xCount;
    }

    public void setxCount(long xCount) {
        this.xCount = xCount;
    }

    public long getyCount() {
        return yCount;
    }

    public void setyCount(long yCount) {
        this.yCount = yCount;
    }
}
