/*
 * Draws KanekiKaguneEntity with the KaguneLModel built from KANEKI_KAGUNE_L_LAYER and a
 * shadeRadius of 0.25F, the largest of the three Kaneki kagune renderers. Posing and drawing are
 * inherited from AbstractKaguneRenderer.
 */
package com.github.draleren.client.renderer.kagune.kaneki;

import com.github.draleren.client.layer.TokyoGhoulLayers;
import com.github.draleren.client.model.kagune.KaguneLModel;
import com.github.draleren.client.renderer.kagune.AbstractKaguneRenderer;
import com.github.draleren.entity.kagune.KanekiKaguneEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class KanekiKaguneLRenderer extends AbstractKaguneRenderer<KanekiKaguneEntity, KaguneLModel<KanekiKaguneEntity>> {
    public KanekiKaguneLRenderer(EntityRendererProvider.Context context) {
        super(context, new KaguneLModel<>(context.m_174023_(TokyoGhoulLayers.KANEKI_KAGUNE_L_LAYER)), 0.25F);
    }

    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull KanekiKaguneEntity kanekiKaguneEntity) {
        // The L, M and S renderers all return this texture path, so they differ only in their
        // model and shade radius.
        return ResourceLocation.m_214293_("tokyoghoulmod", "textures/entity/kaneki_kagune_entity.png");
    }
}
