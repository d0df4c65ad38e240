/*
 * Draws KanekiKaguneEntity with the KaguneMModel from KANEKI_KAGUNE_M_LAYER and a shadeRadius of
 * 0.2F, between the L (0.25F) and S (0.15F) renderers. The drawing itself comes from
 * AbstractKaguneRenderer.
 */
package com.github.draleren.client.renderer.kagune.kaneki;

import com.github.draleren.client.layer.TokyoGhoulLayers;
import com.github.draleren.client.model.kagune.KaguneMModel;
import com.github.draleren.client.renderer.kagune.AbstractKaguneRenderer;
import com.github.draleren.entity.kagune.KanekiKaguneEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class KanekiKaguneMRenderer extends AbstractKaguneRenderer<KanekiKaguneEntity, KaguneMModel<KanekiKaguneEntity>> {
    public KanekiKaguneMRenderer(EntityRendererProvider.Context context) {
        super(context, new KaguneMModel<>(context.m_174023_(TokyoGhoulLayers.KANEKI_KAGUNE_M_LAYER)), 0.2F);
    }

    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull KanekiKaguneEntity kanekiKaguneEntity) {
        // It shares kaneki_kagune_entity.png with the L and S renderers, but each returns its own
        // copy of the path, so changing it here leaves them untouched.
        return ResourceLocation.m_214293_("tokyoghoulmod", "textures/entity/kaneki_kagune_entity.png");
    }
}
