// Plain stand-in for Minecraft: DamageTypes, the least the mod's calls need.
package net.minecraft.world.damagesource;

public class DamageTypes {
}
