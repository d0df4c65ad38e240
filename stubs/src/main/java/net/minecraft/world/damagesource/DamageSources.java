// Plain stand-in for Minecraft: DamageSources, the least the mod's calls need.
package net.minecraft.world.damagesource;

public class DamageSources {
}
