// Plain stand-in for Minecraft: EntityHitResult, the least the mod's calls need.
package net.minecraft.world.phys;

public class EntityHitResult {
}
