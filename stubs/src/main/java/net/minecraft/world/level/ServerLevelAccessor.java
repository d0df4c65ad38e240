// Plain stand-in for Minecraft: ServerLevelAccessor, the least the mod's calls need.
package net.minecraft.world.level;

public interface ServerLevelAccessor {
}
