// Plain stand-in for Minecraft: SoundEvents, the least the mod's calls need.
package net.minecraft.sounds;

public class SoundEvents {
}
