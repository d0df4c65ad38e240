// Plain stand-in for Minecraft: DamageSource, the least the mod's calls need.
package net.minecraft.world.damagesource;

public class DamageSource {
}
