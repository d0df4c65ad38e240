/*
 * Renders the Nishio kagune entity with a KaguneLModel built from NISHIO_KAGUNE_L_LAYER, using the
 * same texture as the LL, M and S renderers.
 */
package com.github.draleren.client.renderer.kagune.nishio;

import com.github.draleren.client.layer.TokyoGhoulLayers;
import com.github.draleren.client.model.kagune.KaguneLModel;
import com.github.draleren.client.renderer.kagune.AbstractKaguneRenderer;
import com.github.draleren.entity.kagune.NishioKaguneEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class NishioKaguneLRenderer extends AbstractKaguneRenderer<NishioKaguneEntity, KaguneLModel<NishioKaguneEntity>> {

    public NishioKaguneLRenderer(EntityRendererProvider.Context pContext) {
        // 0.25F sits between the M renderer's 0.2F and the LL renderer's 0.3F.
        super(pContext, new KaguneLModel<>(pContext.m_174023_(TokyoGhoulLayers.NISHIO_KAGUNE_L_LAYER)), 0.25F);
    }

    @Override
    public @NotNull ResourceLocation m_5478_(NishioKaguneEntity pEntity) {
        // pEntity is not read, so the texture never varies from one entity to another.
        return ResourceLocation.m_214293_("tokyoghoulmod", "textures/entity/nishio_kagune_entity.png");
    }

}
