/*
 * Adds two attack flags to the Doujima entity. While a flag is set on the server, the ticks left
 * before lifeTime become swing angles written to the ADD_Y_ANGLE and ADD_X_ANGLE data entries. The
 * flags are only stored here and are set from outside. The normal swing wins when both flags are
 * on, and the parent's lifetime check runs after the angles are written.
 */
package com.github.draleren.entity.quinque;

import com.github.draleren.init.ItemInit;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class DoujimaExtendableEntity extends DoujimaEntity {
    @Override
    public ItemStack getItem() {
        return new ItemStack(ItemInit.DOUJIMA_ITEM.get());
    }

    public DoujimaExtendableEntity(EntityType<? extends Entity> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    private boolean isNormalAttacking = false;
    private boolean isSpecialAttacking = false;

    public boolean isNormalAttacking() {
        return this.isNormalAttacking;
    }

    public void setNormalAttacking(boolean b) {
        this.isNormalAttacking = b;
    }

    public boolean isSpecialAttacking() {
        return this.isSpecialAttacking;
    }

    public void setSpecialAttacking(boolean b) {
        this.isSpecialAttacking = b;
    }

    @Override
    public void m_8119_() {
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            // Ticks left until the deadline; outside 1 to 30 no branch matches and the angles keep
            // their last values.
            int remain = (int) (this.getLifeTime() - serverLevel.m_46467_());
            if (isNormalAttacking) {
                // Three 10-tick phases, counted down by remain: first Y goes from 45 to -45 while
                // X goes from -45 to 45, then both go from -45 to 45, then Y goes from -60 to 60
                // with X at 0. Integer division steps the values, e.g. remain 25 gives 90*4/9 =
                // 40, so Y is -5.
                if (20 < remain && remain <= 30) {
                    this.m_20088_().m_135381_(ADD_Y_ANGLE, -45 + 90 * (remain - 21) / 9);
                    this.m_20088_().m_135381_(ADD_X_ANGLE, 45 - 90 * (remain - 21) / 9);
                }
                else if (10 < remain && remain <= 20) {
                    this.m_20088_().m_135381_(ADD_Y_ANGLE, 45 - 90 * (remain - 11) / 9);
                    this.m_20088_().m_135381_(ADD_X_ANGLE, 45 - 90 * (remain - 11) / 9);
                }
                else if (0 < remain && remain <= 10) {
                    this.m_20088_().m_135381_(ADD_Y_ANGLE, 60 - 120 * (remain - 1) / 9);
                    this.m_20088_().m_135381_(ADD_X_ANGLE, 0);
                }
            }
            else if (isSpecialAttacking) {
                // The special swing only moves X, from -60 at remain 10 to 60 at remain 1.
                if (0 < remain && remain <= 10) {
                    this.m_20088_().m_135381_(ADD_Y_ANGLE, 0);
                    this.m_20088_().m_135381_(ADD_X_ANGLE, 60 - 120 * (remain - 1) / 9);
                }
            }
        }
        super.m_8119_();
    }
}
