/*
 * Draws KirishimaGhoulAEntity with a GhoulModel baked from
 * TokyoGhoulLayers.KIRISHIMA_GHOUL_A_LAYER and an armor layer. m_5478_ switches between two
 * tokyoghoulmod textures on each call, depending on whether the entity reports isActive().
 */
package com.github.draleren.client.renderer.ghoul;

import com.github.draleren.client.layer.TokyoGhoulLayers;
import com.github.draleren.client.model.ghoul.GhoulModel;
import com.github.draleren.entity.ghoul.KirishimaGhoulAEntity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class KirishimaGhoulARenderer extends HumanoidMobRenderer<KirishimaGhoulAEntity, GhoulModel<KirishimaGhoulAEntity>> {
    public KirishimaGhoulARenderer(EntityRendererProvider.Context pContext) {
        super(pContext, new GhoulModel<>(pContext.m_174023_(TokyoGhoulLayers.KIRISHIMA_GHOUL_A_LAYER)), 0.5f);
        // Added after super since the layer needs this as its parent; the two HumanoidModel
        // instances come from the two ModelLayers keys.
        this.m_115326_(new HumanoidArmorLayer(this, new HumanoidModel(pContext.m_174023_(ModelLayers.f_171164_)), new HumanoidModel(pContext.m_174023_(ModelLayers.f_171165_)), pContext.m_266367_()));
    }

    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull KirishimaGhoulAEntity pEntity) {
        // Example: an active entity resolves to
        // textures/entity/kirishima_ghoul_a_entity_active.png, an inactive one to
        // kirishima_ghoul_a_entity.png in the same folder.
        if(pEntity.isActive())
            return ResourceLocation.fromNamespaceAndPath("tokyoghoulmod", "textures/entity/kirishima_ghoul_a_entity_active.png");
        return ResourceLocation.fromNamespaceAndPath("tokyoghoulmod", "textures/entity/kirishima_ghoul_a_entity.png");
    }
}
