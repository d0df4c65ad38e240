// Plain stand-in for Minecraft: LevelAccessor, the least the mod's calls need.
package net.minecraft.world.level;

public interface LevelAccessor {
}
