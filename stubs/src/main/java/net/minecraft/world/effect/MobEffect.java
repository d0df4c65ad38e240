// Plain stand-in for Minecraft: MobEffect, the least the mod's calls need.
package net.minecraft.world.effect;

public class MobEffect {
}
