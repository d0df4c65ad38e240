/*
 * Renders the Tsukiyama kagune entity with a SpiralKaguneMModel built from
 * TSUKIYAMA_KAGUNE_M_LAYER, using a fixed texture for the M size.
 */
package com.github.draleren.client.renderer.kagune.tsukiyama;

import com.github.draleren.client.layer.TokyoGhoulLayers;
import com.github.draleren.client.model.kagune.SpiralKaguneMModel;
import com.github.draleren.client.renderer.kagune.AbstractKaguneRenderer;
import com.github.draleren.entity.kagune.TsukiyamaKaguneEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class TsukiyamaKaguneMRenderer
        extends AbstractKaguneRenderer<TsukiyamaKaguneEntity, SpiralKaguneMModel<TsukiyamaKaguneEntity>> {

    public TsukiyamaKaguneMRenderer(EntityRendererProvider.Context pContext) {
        // 0.4F sits 0.05 above the S renderer's 0.35F and 0.05 below the L renderer's 0.45F.
        super(pContext, new SpiralKaguneMModel<>(pContext.m_174023_(TokyoGhoulLayers.TSUKIYAMA_KAGUNE_M_LAYER)), 0.4F);
    }

    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull final TsukiyamaKaguneEntity pEntity) {
        // The texture is fixed per renderer; pEntity does not affect it.
        return ResourceLocation.m_214293_("tokyoghoulmod", "textures/entity/tsukiyama_kagune_m_entity.png");
    }

}
