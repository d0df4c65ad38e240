/*
 * Draws KanekiGhoul3Entity with a GhoulModel baked from TokyoGhoulLayers.KANEKI_GHOUL_3_LAYER and
 * adds an armor layer on top. m_5478_ then switches the texture on each lookup by the entity's
 * isActive() state.
 */
package com.github.draleren.client.renderer.ghoul;

import com.github.draleren.client.layer.TokyoGhoulLayers;
import com.github.draleren.client.model.ghoul.GhoulModel;
import com.github.draleren.entity.ghoul.KanekiGhoul3Entity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class KanekiGhoul3Renderer extends HumanoidMobRenderer<KanekiGhoul3Entity, GhoulModel<KanekiGhoul3Entity>> {
    public KanekiGhoul3Renderer(EntityRendererProvider.Context pContext) {
        super(pContext, new GhoulModel<>(pContext.m_174023_(TokyoGhoulLayers.KANEKI_GHOUL_3_LAYER)), 0.5f);
        // Runs after super because the layer takes this as its parent; it gets a separate
        // HumanoidModel for each ModelLayers key.
        this.m_115326_(new HumanoidArmorLayer(this, new HumanoidModel(pContext.m_174023_(ModelLayers.f_171164_)), new HumanoidModel(pContext.m_174023_(ModelLayers.f_171165_)), pContext.m_266367_()));
    }

    @Override
    public @NotNull ResourceLocation m_5478_(KanekiGhoul3Entity pEntity) {
        // Active entities get the _active variant, such as
        // textures/entity/kaneki_ghoul_3_entity_active.png; all others get the plain file, both in
        // namespace tokyoghoulmod.
        if(pEntity.isActive())
            return ResourceLocation.fromNamespaceAndPath("tokyoghoulmod", "textures/entity/kaneki_ghoul_3_entity_active.png");
        return ResourceLocation.fromNamespaceAndPath("tokyoghoulmod", "textures/entity/kaneki_ghoul_3_entity.png");
    }
}
