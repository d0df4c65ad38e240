// Plain stand-in for Minecraft: DamageTypeTags, the damage type tags the mod checks.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

public class DamageTypeTags {
    /** BYPASSES_ARMOR */
    public static final TagKey<DamageType> f_268549_ = create("bypasses_armor");
    /** BYPASSES_INVULNERABILITY */
    public static final TagKey<DamageType> f_268745_ = create("bypasses_invulnerability");
    /** BYPASSES_EFFECTS */
    public static final TagKey<DamageType> f_268581_ = create("bypasses_effects");
    /** BYPASSES_RESISTANCE */
    public static final TagKey<DamageType> f_268419_ = create("bypasses_resistance");

    private static TagKey<DamageType> create(String name) {
        return TagKey.m_203882_(Registries.f_268580_, new ResourceLocation("minecraft", name));
    }
}
