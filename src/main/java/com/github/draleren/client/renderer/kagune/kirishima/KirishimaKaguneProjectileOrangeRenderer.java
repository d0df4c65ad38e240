/*
 * Draws KirishimaKaguneProjectile through Minecraft's ArrowRenderer, changing only the texture it
 * binds to the orange projectile image.
 */
package com.github.draleren.client.renderer.kagune.kirishima;

import com.github.draleren.entity.kagune.projectile.KirishimaKaguneProjectile;

import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class KirishimaKaguneProjectileOrangeRenderer extends ArrowRenderer<KirishimaKaguneProjectile> {
	public KirishimaKaguneProjectileOrangeRenderer(EntityRendererProvider.Context manager) {
		super(manager);
	}

	@Override
	@NotNull
	public ResourceLocation m_5478_(@NotNull KirishimaKaguneProjectile projectile) {
		return ResourceLocation.m_214293_("tokyoghoulmod", "textures/entity/kirishima_kagune_projectile_orange.png");
	}
}
