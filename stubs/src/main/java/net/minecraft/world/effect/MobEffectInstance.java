// Plain stand-in for Minecraft: MobEffectInstance, the least the mod's calls need.
package net.minecraft.world.effect;

public class MobEffectInstance {
}
