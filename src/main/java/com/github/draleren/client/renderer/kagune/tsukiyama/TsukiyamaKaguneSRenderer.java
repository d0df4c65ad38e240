/*
 * Renders the Tsukiyama kagune entity with a SpiralKaguneSModel built from
 * TSUKIYAMA_KAGUNE_S_LAYER, using a fixed texture for the S size.
 */
package com.github.draleren.client.renderer.kagune.tsukiyama;

import com.github.draleren.client.layer.TokyoGhoulLayers;
import com.github.draleren.client.model.kagune.SpiralKaguneSModel;
import com.github.draleren.client.renderer.kagune.AbstractKaguneRenderer;
import com.github.draleren.entity.kagune.TsukiyamaKaguneEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class TsukiyamaKaguneSRenderer
        extends AbstractKaguneRenderer<TsukiyamaKaguneEntity, SpiralKaguneSModel<TsukiyamaKaguneEntity>> {

    public TsukiyamaKaguneSRenderer(EntityRendererProvider.Context pContext) {
        // 0.35F is the smallest spiral value, 0.05 below the M renderer's 0.4F.
        super(pContext, new SpiralKaguneSModel<>(pContext.m_174023_(TokyoGhoulLayers.TSUKIYAMA_KAGUNE_S_LAYER)), 0.35F);
    }

    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull final TsukiyamaKaguneEntity pEntity) {
        // pEntity is ignored, so every entity drawn here gets the S texture.
        return ResourceLocation.m_214293_("tokyoghoulmod", "textures/entity/tsukiyama_kagune_s_entity.png");
    }

}
