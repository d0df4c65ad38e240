/*
 * Renders the Tsukiyama kagune entity with the same SpiralKaguneLModel and
 * TSUKIYAMA_KAGUNE_L_LAYER that the L renderer uses, but with its own origin texture.
 */
package com.github.draleren.client.renderer.kagune.tsukiyama;

import com.github.draleren.client.layer.TokyoGhoulLayers;
import com.github.draleren.client.model.kagune.SpiralKaguneLModel;
import com.github.draleren.client.renderer.kagune.AbstractKaguneRenderer;
import com.github.draleren.entity.kagune.TsukiyamaKaguneEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class TsukiyamaKaguneOriginRenderer
        extends AbstractKaguneRenderer<TsukiyamaKaguneEntity, SpiralKaguneLModel<TsukiyamaKaguneEntity>> {

    public TsukiyamaKaguneOriginRenderer(EntityRendererProvider.Context pContext) {
        // For the same model and layer, this passes 0.4F where the L renderer passes 0.45F. That
        // value is the only constructor difference between the two.
        super(pContext, new SpiralKaguneLModel<>(pContext.m_174023_(TokyoGhoulLayers.TSUKIYAMA_KAGUNE_L_LAYER)), 0.4F);
    }

    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull final TsukiyamaKaguneEntity pEntity) {
        // The texture is the other thing that sets this renderer apart from the L renderer.
        return ResourceLocation.m_214293_("tokyoghoulmod", "textures/entity/tsukiyama_kagune_origin_entity.png");
    }

}
