// Plain stand-in for Minecraft: EnchantmentHelper, the least the mod's calls need.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

/**
 * The stand-in has no enchantments, so there is no item on either entity whose post-hit effect
 * (thorns, bane, ...) could run: both hooks find nothing to do.
 */
public class EnchantmentHelper {
    /** doPostHurtEffects: the hurt entity's enchantments react to the attacker */
    public static void m_44823_(LivingEntity hurt, Entity attacker) {
    }

    /** doPostDamageEffects: the attacker's enchantments act on the target */
    public static void m_44896_(LivingEntity attacker, Entity target) {
    }
}
