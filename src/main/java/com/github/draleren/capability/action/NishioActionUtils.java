/*
 * Action handlers that start an attack on the ghoul's extendable Nishio kagune entity at one
 * specific tick of an action. Each handler looks up the UUID stored under the persistent-data key
 * extendable and resolves it to an entity in the server level. Only if that entity is an
 * ExtendableNishioKaguneEntity that is neither normal- nor special-attacking does the handler
 * start the requested attack. The nishio handlers act at tick 40 and the villager ones at tick 30.
 */
package com.github.draleren.capability.action;

import com.github.draleren.entity.kagune.ExtendableNishioKaguneEntity;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class NishioActionUtils {
    public static void nishioNA(LivingEntity ghoul, IActionData cap, int ticks, ServerLevel level) {
        // Only ticks == 40 does anything; every other tick value returns without touching the tag
        // or the entity.
        if(ticks == 40) {
            CompoundTag tag = ghoul.getPersistentData();
            if(tag.m_128403_("extendable")) {
                UUID uuid = tag.m_128342_("extendable");
                Entity entity = level.m_8791_(uuid);
                if(entity instanceof ExtendableNishioKaguneEntity extendable) {
                    // Both flags must be clear, so a new attack never starts on top of one already
                    // running, whether normal or special.
                    if(!extendable.isNormalAttacking() && !extendable.isSpecialAttacking())
                        extendable.normalAttack();
                }
            }
        }
    }

    public static void nishioSA(LivingEntity ghoul, IActionData cap, int ticks, ServerLevel level) {
        if(ticks == 40) {
            CompoundTag tag = ghoul.getPersistentData();
            if(tag.m_128403_("extendable")) {
                UUID uuid = tag.m_128342_("extendable");
                Entity entity = level.m_8791_(uuid);
                if(entity instanceof ExtendableNishioKaguneEntity extendable) {
                    if(!extendable.isNormalAttacking() && !extendable.isSpecialAttacking())
                        extendable.specialAttack();
                }
            }
        }
    }

    public static void villagerBNA(LivingEntity ghoul, IActionData cap, int ticks, ServerLevel level) {
        // Same as nishioNA but triggered at tick 30 instead of 40.
        if(ticks == 30) {
            CompoundTag tag = ghoul.getPersistentData();
            if(tag.m_128403_("extendable")) {
                UUID uuid = tag.m_128342_("extendable");
                Entity entity = level.m_8791_(uuid);
                if(entity instanceof ExtendableNishioKaguneEntity extendable) {
                    if(!extendable.isNormalAttacking() && !extendable.isSpecialAttacking())
                        extendable.normalAttack();
                }
            }
        }
    }

    /**
     * Same as nishioSA but triggered at tick 30 instead of 40.
     */
    public static void villagerBSA(LivingEntity ghoul, IActionData cap, int ticks, ServerLevel level) {
        if(ticks == 30) {
            CompoundTag tag = ghoul.getPersistentData();
            if(tag.m_128403_("extendable")) {
                UUID uuid = tag.m_128342_("extendable");
                Entity entity = level.m_8791_(uuid);
                if(entity instanceof ExtendableNishioKaguneEntity extendable) {
                    if(!extendable.isNormalAttacking() && !extendable.isSpecialAttacking())
                        extendable.specialAttack();
                }
            }
        }
    }
}
