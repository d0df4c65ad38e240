/*
 * Sets up a blue kagune of rcType 3 that can hold the entities it strikes. While doCatch is set
 * and rideOn is initialised, each entity hit in onAttack is put onto rideOn. On each server tick
 * with doCatch cleared, every passenger that is not a NishioKaguneEntity is removed. doCatch and
 * rideOn are set only through their setters.
 */
package com.github.draleren.entity.kagune;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

import org.joml.Vector3f;

public class NishioKaguneEntity extends AbstractKaguneEntity {
    public NishioKaguneEntity(EntityType<?> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        this.rcType = 3;
        this.setScale(0.275f);
        this.playerScale = 0.5f;
        this.playerSneakingScale = 1.5f;
        this.playerOffsetY = 0.4f;
        this.swimmingScale = -0.3f;
        this.swimmingOffsetY = 0.4f;
        this.bendLimit = 60;
        this.maxSpeed = 0.4f;
        this.color = new Vector3f(0, 0, 1);
    }

    private boolean doCatch = false;
    private NishioKaguneEntity rideOn;

    public boolean doCatch() {
        return this.doCatch;
    }

    public void setDoCatch(boolean doCatch) {
        this.doCatch = doCatch;
    }

    public NishioKaguneEntity getRideOn() {
        return rideOn;
    }

    public void setRideOn(NishioKaguneEntity rideOn) {
        this.rideOn = rideOn;
    }

    @Override
    protected void onAttack(LivingEntity livingEntity) {
        super.onAttack(livingEntity);
        // The struck entity calls m_7998_ with rideOn and true, so rideOn becomes what it rides; a
        // null or uninitialised rideOn is skipped.
        if (this.doCatch && this.rideOn != null && this.rideOn.isInitialized())
            livingEntity.m_7998_(this.rideOn, true);
    }

    public boolean shouldRiderSit() {
        return false;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Runs on the server only; other NishioKaguneEntity passengers stay in place.
        if (!this.doCatch && !this.m_9236_().f_46443_)
            this.m_20197_().forEach(passenger -> {
                if (!(passenger instanceof NishioKaguneEntity)) passenger.m_19877_();
            });
    }
}
