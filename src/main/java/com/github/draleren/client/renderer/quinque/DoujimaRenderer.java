/*
 * Renders the Doujima entity with the KaguneL model baked from the Doujima layer. It always
 * returns one fixed texture from the tokyoghoulmod namespace, whatever the entity's state. The
 * 0.25f constructor value goes straight to the shared kagune renderer base.
 */
package com.github.draleren.client.renderer.quinque;

import com.github.draleren.client.layer.TokyoGhoulLayers;
import com.github.draleren.client.model.kagune.KaguneLModel;
import com.github.draleren.client.renderer.kagune.AbstractKaguneRenderer;
import com.github.draleren.entity.quinque.DoujimaEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class DoujimaRenderer extends AbstractKaguneRenderer<DoujimaEntity, KaguneLModel<DoujimaEntity>> {
    public DoujimaRenderer(final EntityRendererProvider.Context pContext) {
        super(pContext,  new KaguneLModel<>(pContext.m_174023_(TokyoGhoulLayers.DOUJIMA_LAYER)), 0.25f);
    }

    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull DoujimaEntity pEntity) {
        // The same texture file is also returned by the Fueguchi origin renderer.
        return ResourceLocation.fromNamespaceAndPath("tokyoghoulmod", "textures/entity/tsukiyama_kagune_origin_entity.png");

    }
}
