// Plain stand-in for Minecraft: EntityAccess, the least the mod's calls need.
package net.minecraft.world.level.entity;

/** Only named by EntityMixin's implements clause; the mod calls nothing on it. */
public interface EntityAccess {
}
