// Plain stand-in for Minecraft: EnchantmentHelper, the least the mod's calls need.
package net.minecraft.world.item.enchantment;

public class EnchantmentHelper {
}
