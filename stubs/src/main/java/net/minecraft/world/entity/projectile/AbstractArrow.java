// Plain stand-in for Minecraft: AbstractArrow, the least the mod's calls need.
package net.minecraft.world.entity.projectile;

public class AbstractArrow extends Projectile {
}
