/*
 * Renders the Nishio kagune entity with a KaguneSModel built from NISHIO_KAGUNE_S_LAYER, using the
 * texture shared by all Nishio size renderers.
 */
package com.github.draleren.client.renderer.kagune.nishio;

import com.github.draleren.client.layer.TokyoGhoulLayers;
import com.github.draleren.client.model.kagune.KaguneSModel;
import com.github.draleren.client.renderer.kagune.AbstractKaguneRenderer;
import com.github.draleren.entity.kagune.NishioKaguneEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class NishioKaguneSRenderer extends AbstractKaguneRenderer<NishioKaguneEntity, KaguneSModel<NishioKaguneEntity>> {

    public NishioKaguneSRenderer(EntityRendererProvider.Context pContext) {
        // 0.15F is the smallest of the four Nishio values, 0.05 below the M renderer's 0.2F.
        super(pContext, new KaguneSModel<>(pContext.m_174023_(TokyoGhoulLayers.NISHIO_KAGUNE_S_LAYER)), 0.15F);
    }

    @Override
    public @NotNull ResourceLocation m_5478_(NishioKaguneEntity pEntity) {
        // pEntity is not read, so every entity drawn here gets this one texture.
        return ResourceLocation.m_214293_("tokyoghoulmod", "textures/entity/nishio_kagune_entity.png");
    }

}
