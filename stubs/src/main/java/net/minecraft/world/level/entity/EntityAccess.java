// Plain stand-in for Minecraft: EntityAccess, the least the mod's calls need.
package net.minecraft.world.level.entity;

public interface EntityAccess {
}
