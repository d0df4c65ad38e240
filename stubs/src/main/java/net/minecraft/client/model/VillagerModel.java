// Plain stand-in for Minecraft: VillagerModel, the least the mod's calls need.
package net.minecraft.client.model;

import net.minecraft.world.entity.Entity;

public class VillagerModel<T extends Entity> extends EntityModel<T> {
}
