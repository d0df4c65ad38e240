// Plain stand-in for Minecraft: ItemEntity, the least the mod's calls need.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;

public class ItemEntity extends Entity {
}
