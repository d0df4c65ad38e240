/*
 * Renders the Tsukiyama kagune entity with a SwordTipKaguneModel built from
 * TSUKIYAMA_KAGUNE_SWORD_TIP_LAYER, using a sword tip texture of its own.
 */
package com.github.draleren.client.renderer.kagune.tsukiyama;

import com.github.draleren.client.layer.TokyoGhoulLayers;
import com.github.draleren.client.model.kagune.SwordTipKaguneModel;
import com.github.draleren.client.renderer.kagune.AbstractKaguneRenderer;
import com.github.draleren.entity.kagune.TsukiyamaKaguneEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class TsukiyamaKaguneSwordTipRenderer
        extends AbstractKaguneRenderer<TsukiyamaKaguneEntity, SwordTipKaguneModel<TsukiyamaKaguneEntity>> {

    public TsukiyamaKaguneSwordTipRenderer(EntityRendererProvider.Context pContext) {
        // This uses the same 0.45F as the sword base and middle renderers; only the model and
        // layer change here.
        super(pContext, new SwordTipKaguneModel<>(pContext.m_174023_(TokyoGhoulLayers.TSUKIYAMA_KAGUNE_SWORD_TIP_LAYER)), 0.45F);
    }

    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull final TsukiyamaKaguneEntity pEntity) {
        // The texture is fixed for this renderer and does not depend on pEntity.
        return ResourceLocation.m_214293_("tokyoghoulmod", "textures/entity/tsukiyama_kagune_sword_tip_entity.png");
    }

}
