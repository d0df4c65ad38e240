// Plain stand-in for Minecraft: MobEffectCategory, the least the mod's calls need.
package net.minecraft.world.effect;

public enum MobEffectCategory {
}
