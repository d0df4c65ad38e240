// Plain stand-in for Minecraft: ArrowRenderer, the least the mod's calls need.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.projectile.AbstractArrow;

public class ArrowRenderer<T extends AbstractArrow> extends EntityRenderer<T> {
}
