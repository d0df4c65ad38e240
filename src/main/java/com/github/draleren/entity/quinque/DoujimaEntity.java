/*
 * Defines a quinque entity tied to the Doujima item, with fixed scale, offsets, bend limit and
 * margin, that on the server calls m_146870_ once serverLevel.m_46467_() passes the deadline held
 * in lifeTime.
 */
package com.github.draleren.entity.quinque;

import com.github.draleren.init.ItemInit;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

public class DoujimaEntity extends AbstractQuinqueEntity {
    @Override
    protected Item getCorItem() {
        return ItemInit.DOUJIMA_ITEM.get();
    }

    public DoujimaEntity(EntityType<?> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        this.rcType = 1;
        this.setScale(0.25f);
        this.playerScale = 0.4f;
        this.playerSneakingScale = 0.4f;
        this.playerOffsetY = 1.2f;
        this.swimmingScale = 0.0f;
        this.swimmingOffsetY = 0.4f;
        this.bendLimit = 30.0f;
        this.margin = 1.0;
    }

    /**
     * Deadline checked each server m_8119_; left at 0, the entity is removed as soon as m_46467_
     * returns more than 0, so it must be set with setLifeTime right after spawning.
     */
    private long lifeTime = 0;

    public long getLifeTime() {
        return this.lifeTime;
    }

    public void setLifeTime(long lifeTime) {
        this.lifeTime = lifeTime;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!(this.m_9236_() instanceof ServerLevel serverLevel)) return;
        // The comparison is strict: with lifeTime 100 the entity survives at 100 and is removed at
        // 101.
        if (serverLevel.m_46467_() > lifeTime) {
            this.m_146870_();
        }
    }
}
