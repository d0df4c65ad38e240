// Plain stand-in for Minecraft: DamageTypeTags, the damage type tags the mod checks.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

public class DamageTypeTags {
    /** IS_FALL */
    public static final TagKey<DamageType> f_268549_ = create("is_fall");
    /** IS_FIRE */
    public static final TagKey<DamageType> f_268745_ = create("is_fire");
    /** IS_DROWNING */
    public static final TagKey<DamageType> f_268581_ = create("is_drowning");
    /** IS_FREEZING (no type of the stand-in is in it) */
    public static final TagKey<DamageType> f_268419_ = create("is_freezing");

    private static TagKey<DamageType> create(String name) {
        return TagKey.m_203882_(Registries.f_268580_, new ResourceLocation("minecraft", name));
    }
}
