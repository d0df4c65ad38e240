// Plain stand-in for Minecraft: DamageType, the least the mod's calls need.
package net.minecraft.world.damagesource;

public class DamageType {
}
