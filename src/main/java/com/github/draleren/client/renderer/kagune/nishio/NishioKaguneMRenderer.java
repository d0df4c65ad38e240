/*
 * Renders the Nishio kagune entity with a KaguneMModel built from NISHIO_KAGUNE_M_LAYER, using the
 * texture shared by all Nishio size renderers.
 */
package com.github.draleren.client.renderer.kagune.nishio;

import com.github.draleren.client.layer.TokyoGhoulLayers;
import com.github.draleren.client.model.kagune.KaguneMModel;
import com.github.draleren.client.renderer.kagune.AbstractKaguneRenderer;
import com.github.draleren.entity.kagune.NishioKaguneEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class NishioKaguneMRenderer extends AbstractKaguneRenderer<NishioKaguneEntity, KaguneMModel<NishioKaguneEntity>> {

    public NishioKaguneMRenderer(EntityRendererProvider.Context pContext) {
        // 0.2F sits between the S renderer's 0.15F and the L renderer's 0.25F.
        super(pContext, new KaguneMModel<>(pContext.m_174023_(TokyoGhoulLayers.NISHIO_KAGUNE_M_LAYER)), 0.2F);
    }

    @Override
    public @NotNull ResourceLocation m_5478_(NishioKaguneEntity pEntity) {
        // pEntity is not read, so the texture is the same for every Nishio entity drawn here.
        return ResourceLocation.m_214293_("tokyoghoulmod", "textures/entity/nishio_kagune_entity.png");
    }

}
