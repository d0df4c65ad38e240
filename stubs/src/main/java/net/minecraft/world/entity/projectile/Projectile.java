// Plain stand-in for Minecraft: Projectile, the least the mod's calls need.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;

public class Projectile extends Entity {
}
