/*
 * Builds Doujima fragments attached to a parent entity and spawns them. The full overload places
 * and initializes the fragment; if initialization succeeds, it also attaches the fragment, aligns
 * it and adds it to the level. The shorter overloads fill in default values, or first create a new
 * extendable entity, and then pass the work down to the full one.
 */
package com.github.draleren.util;

import com.github.draleren.entity.quinque.DoujimaEntity;
import com.github.draleren.init.EntityInit;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

public class DoujimaUtils {

    public static DoujimaEntity createFragment(DoujimaEntity kaguneFragment, ServerLevel level, LivingEntity ghoul, Entity parent, int attackAttribute, boolean delay, float yaw, float pitch, boolean upward, boolean forward, boolean reverse) {
        Vec3 pos = parent.m_20182_();
        // A living parent's fragment starts one block higher: a parent at (10, 64, 5) gives (10,
        // 65, 5). For a parent that is not living, its position is used as it is.
        if(parent instanceof LivingEntity) pos = pos.m_82549_(new Vec3(0.0, 1.0, 0.0));
        kaguneFragment.m_146884_(pos);
        kaguneFragment.init(ghoul.m_20148_(), parent.m_20148_(), ghoul.m_19879_(), parent.m_19879_(), attackAttribute, delay, yaw, pitch, upward, forward, reverse);
        // If init leaves the fragment uninitialized, it is not attached or added to the level but
        // is still returned, so the caller gets an entity that was never spawned.
        if (kaguneFragment.isInitialized()) {
            kaguneFragment.m_7998_(parent, true);
            // The parent's m_146909_ and m_146908_ values are copied onto the fragment before it
            // is handed to the level.
            kaguneFragment.m_146926_(parent.m_146909_());
            kaguneFragment.m_146922_(parent.m_146908_());
            level.m_7967_(kaguneFragment);
        }
        return kaguneFragment;
    }

    public static DoujimaEntity createFragment(DoujimaEntity kaguneFragment, ServerLevel level, LivingEntity ghoul, Entity parent, float yaw, float pitch, boolean upward, boolean forward, boolean reverse) {
        // The default attackAttribute is 1, with no delay.
        return createFragment(kaguneFragment, level, ghoul, parent, 1, false, yaw, pitch, upward, forward, reverse);
    }

    public static DoujimaEntity createFragment(ServerLevel level, LivingEntity ghoul, Entity parent, float yaw, float pitch, boolean upward, boolean forward, boolean reverse) {
        // A fresh extendable entity is made for every call, so repeated calls never reuse a
        // fragment.
        DoujimaEntity kaguneFragment = EntityInit.DOUJIMA_EXTENDABLE_ENTITY.get().m_20615_(level);
        return createFragment(kaguneFragment, level, ghoul, parent, yaw, pitch, upward, forward, reverse);
    }
}
