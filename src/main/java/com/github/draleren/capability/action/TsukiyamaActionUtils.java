/*
 * Action handlers for the ghoul's extendable Tsukiyama kagune entity, found by the UUID under the
 * persistent-data key extendable_t. In sword mode with no special attack running, they start a
 * special attack and apply the DEFENCE effect. When m_20096_ holds, they also push the ghoul along
 * its scaled m_20154_ vector. Outside sword mode they start a normal attack if none is running.
 * The two handlers differ only in when, and for how long, the defence effect is applied.
 */
package com.github.draleren.capability.action;

import com.github.draleren.entity.kagune.ExtendableTsukiyamaKaguneEntity;
import com.github.draleren.init.EffectInit;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

public class TsukiyamaActionUtils {
    public static void tsukiyamaA(LivingEntity ghoul, IActionData cap, int ticks, ServerLevel level) {
        CompoundTag tag = ghoul.getPersistentData();
        if(tag.m_128403_("extendable_t")) {
            UUID uuid = tag.m_128342_("extendable_t");
            Entity entity = level.m_8791_(uuid);
            if(entity instanceof ExtendableTsukiyamaKaguneEntity extendable) {
                if(extendable.isSwordMode() && !extendable.isSpecialAttacking()) {
                    // The effect is added only on tick 30 and lasts 30 ticks, whereas
                    // specialAttack below is called on every tick that reaches this branch.
                    if(ticks == 30)
                        ghoul.m_7292_(new MobEffectInstance(EffectInit.DEFENCE.get(), 30, 0, false, false));
                    extendable.specialAttack();
                    if(ghoul.m_20096_()) {
                        Vec3 speed = ghoul.m_20154_().m_82490_(0.9D);
                        // The new motion keeps the first and third components of the vector scaled
                        // by 0.9 and sets the middle one to 0.0. For example, (1, 0.5, 0) becomes
                        // (0.9, 0, 0).
                        ghoul.m_20256_(new Vec3(speed.f_82479_, 0.0D, speed.f_82481_));
                        ghoul.f_19864_ = true; // hasImpulse
                    }
                } else {
                    // A sword-mode kagune that is already special-attacking lands here and does
                    // nothing, because the sword-mode check fails.
                    if(!extendable.isSwordMode() && !extendable.isNormalAttacking())
                        extendable.normalAttack();
                }
            }
        }
    }

    public static void villagerKA(LivingEntity ghoul, IActionData cap, int ticks, ServerLevel level) {
        CompoundTag tag = ghoul.getPersistentData();
        if(tag.m_128403_("extendable_t")) {
            UUID uuid = tag.m_128342_("extendable_t");
            Entity entity = level.m_8791_(uuid);
            if(entity instanceof ExtendableTsukiyamaKaguneEntity extendable) {
                if(extendable.isSwordMode() && !extendable.isSpecialAttacking()) {
                    // Unlike tsukiyamaA, the effect is reapplied on every call, with a one-tick
                    // duration, instead of once at tick 30.
                    ghoul.m_7292_(new MobEffectInstance(EffectInit.DEFENCE.get(), 1, 0, false, false));
                    extendable.specialAttack();
                    if(ghoul.m_20096_()) {
                        Vec3 speed = ghoul.m_20154_().m_82490_(0.9D);
                        ghoul.m_20256_(new Vec3(speed.f_82479_, 0.0D, speed.f_82481_));
                        ghoul.f_19864_ = true; // hasImpulse
                    }
                } else {
                    if(!extendable.isSwordMode() && !extendable.isNormalAttacking())
                        extendable.normalAttack();
                }
            }
        }
    }
}
