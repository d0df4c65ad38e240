// Plain stand-in for Minecraft: TraceableEntity, the least the mod's calls need.
package net.minecraft.world.entity;

public interface TraceableEntity {
}
