/*
 * Sets up a kagune with rcType 2, scale 0.225, player and swimming offsets, bend limit 30 and
 * color (1,0,0). Its two angle getters add the ADD_Y_ANGLE and ADD_X_ANGLE values held in
 * f_19804_, which the four accessors read and write, so each setter shifts the matching angle.
 */
package com.github.draleren.entity.kagune;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import org.joml.Vector3f;

public class KanekiKaguneEntity extends AbstractKaguneEntity {
    public KanekiKaguneEntity(EntityType<?> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        this.rcType = 2;
        this.setScale(0.225f);
        playerScale = 0.4f;
        playerSneakingScale = 1.4f;
        playerOffsetY = 0.7f;
        swimmingScale = -0.2f;
        swimmingOffsetY = 0.4f;
        bendLimit = 30f;
        color = new Vector3f(1,0,0);
    }

    /**
     * Example: a base of 10 with an additional Y angle of 30 returns 40.
     */
    @Override
    public float m_146908_() {
        return super.m_146908_() + f_19804_.m_135370_(ADD_Y_ANGLE);
    }

    @Override
    public float m_146909_() {
        return super.m_146909_() + f_19804_.m_135370_(ADD_X_ANGLE);
    }

    public int getAdditionalXAngle() {
        return f_19804_.m_135370_(ADD_X_ANGLE);
    }

    public void setAdditionalXAngle(int additionalXAngle) {
        f_19804_.m_135381_(ADD_X_ANGLE, additionalXAngle);
    }

    public int getAdditionalYAngle() {
        return f_19804_.m_135370_(ADD_Y_ANGLE);
    }

    public void setAdditionalYAngle(int additionalYAngle) {
        f_19804_.m_135381_(ADD_Y_ANGLE, additionalYAngle);
    }
}
