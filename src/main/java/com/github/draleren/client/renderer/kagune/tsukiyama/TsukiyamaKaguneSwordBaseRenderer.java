/*
 * Renders the Tsukiyama kagune entity with a SwordBaseKaguneModel built from
 * TSUKIYAMA_KAGUNE_SWORD_BASE_LAYER, using a sword base texture of its own.
 */
package com.github.draleren.client.renderer.kagune.tsukiyama;

import com.github.draleren.client.layer.TokyoGhoulLayers;
import com.github.draleren.client.model.kagune.SwordBaseKaguneModel;
import com.github.draleren.client.renderer.kagune.AbstractKaguneRenderer;
import com.github.draleren.entity.kagune.TsukiyamaKaguneEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class TsukiyamaKaguneSwordBaseRenderer
        extends AbstractKaguneRenderer<TsukiyamaKaguneEntity, SwordBaseKaguneModel<TsukiyamaKaguneEntity>> {

    public TsukiyamaKaguneSwordBaseRenderer(EntityRendererProvider.Context pContext) {
        // The sword base, middle and tip renderers all pass 0.45F. Only their model, layer and
        // texture differ.
        super(pContext, new SwordBaseKaguneModel<>(pContext.m_174023_(TokyoGhoulLayers.TSUKIYAMA_KAGUNE_SWORD_BASE_LAYER)), 0.45F);
    }

    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull final TsukiyamaKaguneEntity pEntity) {
        // The texture is fixed for this renderer and does not depend on pEntity.
        return ResourceLocation.m_214293_("tokyoghoulmod", "textures/entity/tsukiyama_kagune_sword_base_entity.png");
    }

}
