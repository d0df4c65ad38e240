/*
 * Renders a Fueguchi entity with the Fueguchi model baked from the origin layer, passing 0.3f to
 * the base renderer. It returns the same fixed texture file as the Doujima renderer, and the
 * entity itself has no effect on which texture is chosen.
 */
package com.github.draleren.client.renderer.quinque;

import com.github.draleren.client.layer.TokyoGhoulLayers;
import com.github.draleren.client.model.kagune.FueguchiModel;
import com.github.draleren.client.renderer.kagune.AbstractKaguneRenderer;
import com.github.draleren.entity.quinque.FueguchiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class FueguchiOriginRenderer extends AbstractKaguneRenderer<FueguchiEntity, FueguchiModel<FueguchiEntity>> {
    public FueguchiOriginRenderer(EntityRendererProvider.Context pContext) {
        super(pContext, new FueguchiModel<>(pContext.m_174023_(TokyoGhoulLayers.FUEGUCHI_ORIGIN_LAYER)), 0.3f);
    }

    @Override
    public @NotNull ResourceLocation m_5478_(FueguchiEntity pEntity) {
        return ResourceLocation.fromNamespaceAndPath("tokyoghoulmod", "textures/entity/tsukiyama_kagune_origin_entity.png");

    }
}
