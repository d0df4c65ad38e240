/*
 * Draws NishioGhoulEntity as a humanoid mob whose GhoulModel is baked from
 * TokyoGhoulLayers.NISHIO_GHOUL_LAYER, with an armor layer added on top. m_5478_ swaps to an
 * _active texture whenever the entity's isActive() returns true.
 */
package com.github.draleren.client.renderer.ghoul;

import com.github.draleren.client.layer.TokyoGhoulLayers;
import com.github.draleren.client.model.ghoul.GhoulModel;
import com.github.draleren.entity.ghoul.NishioGhoulEntity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class NishioGhoulRenderer extends HumanoidMobRenderer<NishioGhoulEntity, GhoulModel<NishioGhoulEntity>> {
    public NishioGhoulRenderer(EntityRendererProvider.Context pContext) {
        super(pContext, new GhoulModel<>(pContext.m_174023_(TokyoGhoulLayers.NISHIO_GHOUL_LAYER)), 0.5f);
        // Must follow super, as the layer takes this as its parent; each ModelLayers key yields
        // its own HumanoidModel for the layer.
        this.m_115326_(new HumanoidArmorLayer(this, new HumanoidModel(pContext.m_174023_(ModelLayers.f_171164_)), new HumanoidModel(pContext.m_174023_(ModelLayers.f_171165_)), pContext.m_266367_()));
    }

    @Override
    public @NotNull ResourceLocation m_5478_(NishioGhoulEntity pEntity) {
        // Example: isActive() true gives
        // tokyoghoulmod:textures/entity/nishio_ghoul_entity_active.png, false gives the same path
        // without _active.
        if(pEntity.isActive())
            return ResourceLocation.fromNamespaceAndPath("tokyoghoulmod", "textures/entity/nishio_ghoul_entity_active.png");
        return ResourceLocation.fromNamespaceAndPath("tokyoghoulmod", "textures/entity/nishio_ghoul_entity.png");
    }
}
