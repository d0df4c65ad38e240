/*
 * Targets Player with a mixin that adds no members, leaving Player unchanged.
 */
package com.github.draleren.mixin;

import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(Player.class)
public abstract class PlayerMixin {

}
