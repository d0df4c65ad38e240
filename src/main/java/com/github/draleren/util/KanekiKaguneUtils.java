/*
 * Builds a Kaneki kagune fragment for a ghoul and places it at a parent entity. The two shorter
 * overloads fill in defaults, and the shortest also creates the entity from
 * EntityInit.KANEKI_KAGUNE_L_ENTITY. Every call ends in the full overload, which positions the
 * fragment, calls init and spawns the fragment only if init succeeds.
 */
package com.github.draleren.util;

import com.github.draleren.entity.kagune.KanekiKaguneEntity;
import com.github.draleren.init.EntityInit;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

public class KanekiKaguneUtils {
    public static KanekiKaguneEntity createFragment(KanekiKaguneEntity kaguneFragment, ServerLevel level, LivingEntity ghoul, Entity parent, int attackAttribute, boolean delay, float yaw, float pitch, boolean upward, boolean forward, boolean reverse){
        Vec3 pos = parent.m_20182_();
        // Only a living parent gets the 0.7 vertical lift. Any other parent entity is used at its
        // exact m_20182_ vector.
        if(parent instanceof LivingEntity){
            pos = pos.m_82549_(new Vec3(0F, 0.7F, 0F));
        }
        kaguneFragment.m_146884_(pos);
        kaguneFragment.init(ghoul.m_20148_(), parent.m_20148_(), ghoul.m_19879_(), parent.m_19879_(), attackAttribute, delay, yaw, pitch, upward, forward, reverse);
        // If init leaves the fragment uninitialized, it is still returned but never passed to
        // level.m_7967_, so callers must check isInitialized themselves.
        if(kaguneFragment.isInitialized()){
            level.m_7967_(kaguneFragment);
            kaguneFragment.m_6083_();
        }
        return kaguneFragment;
    }
    /**
     * Sets attackAttribute to 0 and delay to false before delegating.
     */
    public static KanekiKaguneEntity createFragment(KanekiKaguneEntity kaguneFragment, ServerLevel level, LivingEntity ghoul, Entity parent, float yaw, float pitch, boolean upward, boolean forward, boolean reverse){
        return createFragment(kaguneFragment, level, ghoul, parent, 0, false, yaw, pitch, upward, forward, reverse);
    }
    public static KanekiKaguneEntity createFragment(ServerLevel level, LivingEntity ghoul, Entity parent, float yaw, float pitch, boolean upward, boolean forward, boolean reverse){
        KanekiKaguneEntity kaguneFragment = EntityInit.KANEKI_KAGUNE_L_ENTITY.get().m_20615_(level);
        return createFragment(kaguneFragment, level, ghoul, parent, yaw, pitch, upward, forward, reverse);
    }
}
