/*
 * Creates Kirishima kagune fragments in three variants, A, T and RB, each with the same
 * three-overload chain. The shortest overload builds an entity from
 * EntityInit.KIRISHIMA_KAGUNE_ORANGE_L_ENTITY. The middle one supplies attackAttribute 0 and delay
 * false. The full one positions, initializes and spawns the fragment. Every variant lifts a living
 * parent's position by 1.2 and, once the fragment is spawned, applies fixed combat stats after
 * init has run. The variants differ only in call order and numbers: A also calls m_6083_, and RB
 * deals less damage and has a longer fire cooldown.
 */
package com.github.draleren.util;

import com.github.draleren.entity.kagune.KirishimaKaguneEntity;
import com.github.draleren.init.EntityInit;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

public class KirishimaKaguneUtils {
    /**
     * Variant A is the only Kirishima variant that calls m_6083_. It calls it before
     * level.m_7967_, while the Kaneki and Nishio helpers call it after.
     */
    public static KirishimaKaguneEntity createFragmentA(KirishimaKaguneEntity kaguneFragment, ServerLevel level, LivingEntity ghoul, Entity parent, int attackAttribute, boolean delay, float yaw, float pitch, boolean upward, boolean forward, boolean reverse){
        Vec3 pos = parent.m_20182_();
        if(parent instanceof LivingEntity){
            pos = pos.m_82549_(new Vec3(0F, 1.2F, 0F));
        }
        kaguneFragment.m_146884_(pos);
        kaguneFragment.init(ghoul.m_20148_(), parent.m_20148_(), ghoul.m_19879_(), parent.m_19879_(), attackAttribute, delay, yaw, pitch, upward, forward, reverse);
        // An uninitialized fragment is returned without being spawned and without any of the stats
        // below.
        if(kaguneFragment.isInitialized()){
            kaguneFragment.m_6083_();
            level.m_7967_(kaguneFragment);
            // These setters run after init, so the fragment ends with attack attribute 0, 6
            // damage, 0.4 knockback and a fire cooldown of 3, whatever attackAttribute was passed
            // in.
            kaguneFragment.setAttackAttribute(0);
            kaguneFragment.setAttackDamage(6F);
            kaguneFragment.setKnockback(0.4F);
            kaguneFragment.setFireCoolDown(3);
        }
        return kaguneFragment;
    }
    /**
     * Sets attackAttribute to 0 and delay to false; the T and RB middle overloads do the same.
     */
    public static KirishimaKaguneEntity createFragmentA(KirishimaKaguneEntity kaguneFragment, ServerLevel level, LivingEntity ghoul, Entity parent, float yaw, float pitch, boolean upward, boolean forward, boolean reverse){
        return createFragmentA(kaguneFragment, level, ghoul, parent, 0, false, yaw, pitch, upward, forward, reverse);
    }
    /**
     * The shortest overloads of A, T and RB all create the same entity type; only the stats
     * applied afterwards tell the variants apart.
     */
    public static KirishimaKaguneEntity createFragmentA(ServerLevel level, LivingEntity ghoul, Entity parent, float yaw, float pitch, boolean upward, boolean forward, boolean reverse){
        KirishimaKaguneEntity kaguneFragment = EntityInit.KIRISHIMA_KAGUNE_ORANGE_L_ENTITY.get().m_20615_(level);
        return createFragmentA(kaguneFragment, level, ghoul, parent, yaw, pitch, upward, forward, reverse);
    }
    /**
     * Variant T matches A step for step, except that m_6083_ is never called.
     */
    public static KirishimaKaguneEntity createFragmentT(KirishimaKaguneEntity kaguneFragment, ServerLevel level, LivingEntity ghoul, Entity parent, int attackAttribute, boolean delay, float yaw, float pitch, boolean upward, boolean forward, boolean reverse){
        Vec3 pos = parent.m_20182_();
        if(parent instanceof LivingEntity){
            pos = pos.m_82549_(new Vec3(0F, 1.2F, 0F));
        }
        kaguneFragment.m_146884_(pos);
        kaguneFragment.init(ghoul.m_20148_(), parent.m_20148_(), ghoul.m_19879_(), parent.m_19879_(), attackAttribute, delay, yaw, pitch, upward, forward, reverse);
        if(kaguneFragment.isInitialized()){
            level.m_7967_(kaguneFragment);
            kaguneFragment.setAttackAttribute(0);
            kaguneFragment.setAttackDamage(6F);
            kaguneFragment.setKnockback(0.4F);
            kaguneFragment.setFireCoolDown(3);
        }
        return kaguneFragment;
    }
    public static KirishimaKaguneEntity createFragmentT(KirishimaKaguneEntity kaguneFragment, ServerLevel level, LivingEntity ghoul, Entity parent, float yaw, float pitch, boolean upward, boolean forward, boolean reverse){
        return createFragmentT(kaguneFragment, level, ghoul, parent, 0, false, yaw, pitch, upward, forward, reverse);
    }
    public static KirishimaKaguneEntity createFragmentT(ServerLevel level, LivingEntity ghoul, Entity parent, float yaw, float pitch, boolean upward, boolean forward, boolean reverse){
        KirishimaKaguneEntity kaguneFragment = EntityInit.KIRISHIMA_KAGUNE_ORANGE_L_ENTITY.get().m_20615_(level);
        return createFragmentT(kaguneFragment, level, ghoul, parent, yaw, pitch, upward, forward, reverse);
    }
    /**
     * Variant RB follows T, but sets 4 damage instead of 6 and a fire cooldown of 5 instead of 3.
     */
    public static KirishimaKaguneEntity createFragmentRB(KirishimaKaguneEntity kaguneFragment, ServerLevel level, LivingEntity ghoul, Entity parent, int attackAttribute, boolean delay, float yaw, float pitch, boolean upward, boolean forward, boolean reverse){
        Vec3 pos = parent.m_20182_();
        if(parent instanceof LivingEntity){
            pos = pos.m_82549_(new Vec3(0F, 1.2F, 0F));
        }
        kaguneFragment.m_146884_(pos);
        kaguneFragment.init(ghoul.m_20148_(), parent.m_20148_(), ghoul.m_19879_(), parent.m_19879_(), attackAttribute, delay, yaw, pitch, upward, forward, reverse);
        if(kaguneFragment.isInitialized()){
            level.m_7967_(kaguneFragment);
            kaguneFragment.setAttackAttribute(0);
            kaguneFragment.setAttackDamage(4F);
            kaguneFragment.setKnockback(0.4F);
            kaguneFragment.setFireCoolDown(5);
        }
        return kaguneFragment;
    }
    public static KirishimaKaguneEntity createFragmentRB(KirishimaKaguneEntity kaguneFragment, ServerLevel level, LivingEntity ghoul, Entity parent, float yaw, float pitch, boolean upward, boolean forward, boolean reverse){
        return createFragmentRB(kaguneFragment, level, ghoul, parent, 0, false, yaw, pitch, upward, forward, reverse);
    }
    public static KirishimaKaguneEntity createFragmentRB(ServerLevel level, LivingEntity ghoul, Entity parent, float yaw, float pitch, boolean upward, boolean forward, boolean reverse){
        KirishimaKaguneEntity kaguneFragment = EntityInit.KIRISHIMA_KAGUNE_ORANGE_L_ENTITY.get().m_20615_(level);
        return createFragmentRB(kaguneFragment, level, ghoul, parent, yaw, pitch, upward, forward, reverse);
    }

}
