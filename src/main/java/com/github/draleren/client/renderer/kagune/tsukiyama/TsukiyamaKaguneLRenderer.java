/*
 * Renders the Tsukiyama kagune entity with a SpiralKaguneLModel built from
 * TSUKIYAMA_KAGUNE_L_LAYER, using a fixed texture for the L size.
 */
package com.github.draleren.client.renderer.kagune.tsukiyama;

import com.github.draleren.client.layer.TokyoGhoulLayers;
import com.github.draleren.client.model.kagune.SpiralKaguneLModel;
import com.github.draleren.client.renderer.kagune.AbstractKaguneRenderer;
import com.github.draleren.entity.kagune.TsukiyamaKaguneEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class TsukiyamaKaguneLRenderer
        extends AbstractKaguneRenderer<TsukiyamaKaguneEntity, SpiralKaguneLModel<TsukiyamaKaguneEntity>> {

    public TsukiyamaKaguneLRenderer(EntityRendererProvider.Context pContext) {
        // 0.45F is the top of the spiral sizes: S passes 0.35F, M passes 0.4F and L passes 0.45F,
        // rising in steps of 0.05.
        super(pContext, new SpiralKaguneLModel<>(pContext.m_174023_(TokyoGhoulLayers.TSUKIYAMA_KAGUNE_L_LAYER)), 0.45F);
    }

    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull final TsukiyamaKaguneEntity pEntity) {
        // Each spiral size has its own texture file, unlike the Nishio renderers, which share one.
        return ResourceLocation.m_214293_("tokyoghoulmod", "textures/entity/tsukiyama_kagune_l_entity.png");
    }

}
