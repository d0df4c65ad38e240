// Plain stand-in for Minecraft: EntityRendererProvider, the least the mod's calls need.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

public interface EntityRendererProvider<T extends Entity> {
}
