// Plain stand-in for Minecraft: EntityRenderer, the least the mod's calls need.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

public class EntityRenderer<T extends Entity> {
}
