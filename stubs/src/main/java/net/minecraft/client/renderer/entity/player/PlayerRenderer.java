// Plain stand-in for Minecraft: PlayerRenderer, the least the mod's calls need.
package net.minecraft.client.renderer.entity.player;

import net.minecraft.client.model.PlayerModel;

import net.minecraft.client.player.AbstractClientPlayer;

import net.minecraft.client.renderer.entity.LivingEntityRenderer;

public class PlayerRenderer extends LivingEntityRenderer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {
}
