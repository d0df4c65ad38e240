/*
 * Renders the Nishio kagune entity with a KaguneLLModel built from NISHIO_KAGUNE_LL_LAYER. It uses
 * the single texture that all four Nishio size renderers share.
 */
package com.github.draleren.client.renderer.kagune.nishio;

import com.github.draleren.client.layer.TokyoGhoulLayers;
import com.github.draleren.client.model.kagune.KaguneLLModel;
import com.github.draleren.client.renderer.kagune.AbstractKaguneRenderer;
import com.github.draleren.entity.kagune.NishioKaguneEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class NishioKaguneLLRenderer extends AbstractKaguneRenderer<NishioKaguneEntity, KaguneLLModel<NishioKaguneEntity>> {

    public NishioKaguneLLRenderer(EntityRendererProvider.Context pContext) {
        // 0.3F is the largest of the Nishio values. They step down by 0.05 from LL to S: 0.3,
        // 0.25, 0.2 and 0.15.
        super(pContext, new KaguneLLModel<>(pContext.m_174023_(TokyoGhoulLayers.NISHIO_KAGUNE_LL_LAYER)), 0.3F);
    }

    @Override
    public @NotNull ResourceLocation m_5478_(NishioKaguneEntity pEntity) {
        // pEntity is never read, so every Nishio entity drawn by this renderer gets the same
        // texture.
        return ResourceLocation.m_214293_("tokyoghoulmod", "textures/entity/nishio_kagune_entity.png");
    }

}
