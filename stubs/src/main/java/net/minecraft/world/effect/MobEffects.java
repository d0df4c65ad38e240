// Plain stand-in for Minecraft: MobEffects, the least the mod's calls need.
package net.minecraft.world.effect;

public class MobEffects {
}
