// Plain stand-in for Minecraft: LevelResource, the least the mod's calls need.
package net.minecraft.world.level.storage;

public class LevelResource {
}
