/*
 * Renders the Tsukiyama kagune entity with a SwordMiddleKaguneModel built from
 * TSUKIYAMA_KAGUNE_SWORD_MIDDLE_LAYER, using a sword middle texture of its own.
 */
package com.github.draleren.client.renderer.kagune.tsukiyama;

import com.github.draleren.client.layer.TokyoGhoulLayers;
import com.github.draleren.client.model.kagune.SwordMiddleKaguneModel;
import com.github.draleren.client.renderer.kagune.AbstractKaguneRenderer;
import com.github.draleren.entity.kagune.TsukiyamaKaguneEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class TsukiyamaKaguneSwordMiddleRenderer
        extends AbstractKaguneRenderer<TsukiyamaKaguneEntity, SwordMiddleKaguneModel<TsukiyamaKaguneEntity>> {

    public TsukiyamaKaguneSwordMiddleRenderer(EntityRendererProvider.Context pContext) {
        // This uses the same 0.45F as the sword base and tip renderers; only the model and layer
        // change here.
        super(pContext, new SwordMiddleKaguneModel<>(pContext.m_174023_(TokyoGhoulLayers.TSUKIYAMA_KAGUNE_SWORD_MIDDLE_LAYER)), 0.45F);
    }

    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull final TsukiyamaKaguneEntity pEntity) {
        // The texture is fixed for this renderer and does not depend on pEntity.
        return ResourceLocation.m_214293_("tokyoghoulmod", "textures/entity/tsukiyama_kagune_sword_middle_entity.png");
    }

}
