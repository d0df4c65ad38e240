/*
 * Draws KanekiKaguneEntity with the KaguneSModel from KANEKI_KAGUNE_S_LAYER and the smallest
 * shadeRadius of the three, 0.15F. AbstractKaguneRenderer poses and draws the model.
 */
package com.github.draleren.client.renderer.kagune.kaneki;

import com.github.draleren.client.layer.TokyoGhoulLayers;
import com.github.draleren.client.model.kagune.KaguneSModel;
import com.github.draleren.client.renderer.kagune.AbstractKaguneRenderer;
import com.github.draleren.entity.kagune.KanekiKaguneEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class KanekiKaguneSRenderer extends AbstractKaguneRenderer<KanekiKaguneEntity, KaguneSModel<KanekiKaguneEntity>> {
    public KanekiKaguneSRenderer(EntityRendererProvider.Context context) {
        // AbstractKaguneRenderer stores 0.15F in f_114477_ and keeps the model for m_7200_ and
        // m_7392_.
        super(context, new KaguneSModel<>(context.m_174023_(TokyoGhoulLayers.KANEKI_KAGUNE_S_LAYER)), 0.15F);
    }

    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull KanekiKaguneEntity kanekiKaguneEntity) {
        // This is the same texture path as the L and M renderers, and the entity argument is not
        // read.
        return ResourceLocation.m_214293_("tokyoghoulmod", "textures/entity/kaneki_kagune_entity.png");
    }
}
