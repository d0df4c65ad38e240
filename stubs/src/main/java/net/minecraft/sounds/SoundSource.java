// Plain stand-in for Minecraft: SoundSource, the least the mod's calls need.
package net.minecraft.sounds;

public enum SoundSource {
}
