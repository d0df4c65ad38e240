/*
 * Creates a Nishio kagune fragment and spawns it at a parent entity on behalf of a ghoul. The
 * shortest overload creates the entity from EntityInit.NISHIO_KAGUNE_L_ENTITY. The middle overload
 * supplies attackAttribute 0 and delay false. The full overload sets the position, runs init and
 * adds the fragment to the level only if init succeeded.
 */
package com.github.draleren.util;

import com.github.draleren.entity.kagune.NishioKaguneEntity;
import com.github.draleren.init.EntityInit;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

public class NishioKaguneUtils {
    public static NishioKaguneEntity createFragment(NishioKaguneEntity kaguneFragment, ServerLevel level, LivingEntity ghoul, Entity parent, int attackAttribute, boolean delay, float yaw, float pitch, boolean upward, boolean forward, boolean reverse){
        Vec3 pos = parent.m_20182_();
        // A living parent lifts the fragment by 0.4; a non-living parent leaves the m_20182_
        // vector unchanged.
        if(parent instanceof LivingEntity){
            pos = pos.m_82549_(new Vec3(0F, 0.4F, 0F));
        }
        kaguneFragment.m_146884_(pos);
        kaguneFragment.init(ghoul.m_20148_(), parent.m_20148_(), ghoul.m_19879_(), parent.m_19879_(), attackAttribute, delay, yaw, pitch, upward, forward, reverse);
        // A failed init still returns the fragment, but skips both level.m_7967_ and m_6083_, so
        // the caller must check isInitialized.
        if(kaguneFragment.isInitialized()){
            level.m_7967_(kaguneFragment);
            // m_6083_ runs only after the fragment has been passed to level.m_7967_.
            kaguneFragment.m_6083_();
        }
        return kaguneFragment;
    }
    public static NishioKaguneEntity createFragment(NishioKaguneEntity kaguneFragment, ServerLevel level, LivingEntity ghoul, Entity parent, float yaw, float pitch, boolean upward, boolean forward, boolean reverse){
        return createFragment(kaguneFragment, level, ghoul, parent, 0, false, yaw, pitch, upward, forward, reverse);
    }
    public static NishioKaguneEntity createFragment(ServerLevel level, LivingEntity ghoul, Entity parent, float yaw, float pitch, boolean upward, boolean forward, boolean reverse){
        NishioKaguneEntity kaguneFragment = EntityInit.NISHIO_KAGUNE_L_ENTITY.get().m_20615_(level);
        return createFragment(kaguneFragment, level, ghoul, parent, yaw, pitch, upward, forward, reverse);
    }
}
