// Plain stand-in for Minecraft: DifficultyInstance, the least the mod's calls need.
package net.minecraft.world;

public class DifficultyInstance {
}
