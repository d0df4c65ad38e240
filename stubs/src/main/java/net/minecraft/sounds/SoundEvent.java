// Plain stand-in for Minecraft: SoundEvent, the least the mod's calls need.
package net.minecraft.sounds;

public class SoundEvent {
}
