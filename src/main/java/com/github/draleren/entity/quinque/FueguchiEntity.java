/*
 * Defines a quinque entity tied to the Fueguchi item, with its own scale, offsets, bend limit and
 * maxSpeed, that on the server calls m_146870_ once serverLevel.m_46467_() exceeds lifeTime.
 */
package com.github.draleren.entity.quinque;

import com.github.draleren.init.ItemInit;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

public class FueguchiEntity extends AbstractQuinqueEntity {
    @Override
    protected Item getCorItem() {
        return ItemInit.FUEGUCHI_ITEM.get();
    }

    public FueguchiEntity(EntityType<?> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        this.rcType = 2;
        this.setScale(0.35f);
        this.playerScale = 0.5f;
        this.playerSneakingScale = 0.5f;
        this.playerOffsetY = 1.0f;
        this.swimmingScale = 0.0f;
        this.swimmingOffsetY = 0.4f;
        this.bendLimit = 60.0f;
        this.maxSpeed = 0.4f;
    }

    /**
     * Deadline compared with m_46467_; left at 0, the entity is removed on its first server
     * m_8119_ after that value goes above 0. Spawners therefore set it first, as createTip does
     * with the current value plus 40.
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
        if (serverLevel.m_46467_() > lifeTime) {
            this.m_146870_();
        }
    }
}
