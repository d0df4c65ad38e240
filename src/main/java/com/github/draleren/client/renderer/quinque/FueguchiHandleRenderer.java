/*
 * Renders a Fueguchi entity with the handle model baked from the Fueguchi handle layer and one
 * fixed handle texture, passing 0.3f to the shared kagune renderer base. It takes the same entity
 * type as the other Fueguchi renderers, so which one draws a given entity depends on how renderers
 * are registered, not on this class.
 */
package com.github.draleren.client.renderer.quinque;

import com.github.draleren.client.layer.TokyoGhoulLayers;
import com.github.draleren.client.model.kagune.FueguchiHandleModel;
import com.github.draleren.client.renderer.kagune.AbstractKaguneRenderer;
import com.github.draleren.entity.quinque.FueguchiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class FueguchiHandleRenderer extends AbstractKaguneRenderer<FueguchiEntity, FueguchiHandleModel<FueguchiEntity>> {
    public FueguchiHandleRenderer(EntityRendererProvider.Context pContext) {
        super(pContext, new FueguchiHandleModel<>(pContext.m_174023_(TokyoGhoulLayers.FUEGUCHI_HANDLE_LAYER)), 0.3f);
    }

    @Override
    public @NotNull ResourceLocation m_5478_(FueguchiEntity pEntity) {
        return ResourceLocation.fromNamespaceAndPath("tokyoghoulmod", "textures/entity/fueguchi_handle_entity.png");
    }
}
