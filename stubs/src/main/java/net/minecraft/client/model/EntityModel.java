// Plain stand-in for Minecraft: EntityModel, the least the mod's calls need.
package net.minecraft.client.model;

import net.minecraft.world.entity.Entity;

public class EntityModel<T extends Entity> {
}
