/*
 * Renders TsukiyamaGhoulEntity using a GhoulModel baked from
 * TokyoGhoulLayers.TSUKIYAMA_GHOUL_LAYER, passes 0.5f to HumanoidMobRenderer and adds an armor
 * layer. The texture is chosen on every lookup from the entity's isActive() flag.
 */
package com.github.draleren.client.renderer.ghoul;

import com.github.draleren.client.layer.TokyoGhoulLayers;
import com.github.draleren.client.model.ghoul.GhoulModel;
import com.github.draleren.entity.ghoul.TsukiyamaGhoulEntity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class TsukiyamaGhoulRenderer extends HumanoidMobRenderer<TsukiyamaGhoulEntity, GhoulModel<TsukiyamaGhoulEntity>> {
    public TsukiyamaGhoulRenderer(EntityRendererProvider.Context pContext) {
        super(pContext, new GhoulModel<>(pContext.m_174023_(TokyoGhoulLayers.TSUKIYAMA_GHOUL_LAYER)), 0.5f);
        // Needs the finished base renderer, since the layer takes this as its parent; it gets two
        // separate HumanoidModel instances, one per ModelLayers key.
        this.m_115326_(new HumanoidArmorLayer(this, new HumanoidModel(pContext.m_174023_(ModelLayers.f_171164_)), new HumanoidModel(pContext.m_174023_(ModelLayers.f_171165_)), pContext.m_266367_()));
    }

    @Override
    public @NotNull ResourceLocation m_5478_(TsukiyamaGhoulEntity pEntity) {
        // The two textures differ only by the _active suffix, for example
        // tsukiyama_ghoul_entity_active.png versus tsukiyama_ghoul_entity.png.
        if(pEntity.isActive())
            return ResourceLocation.fromNamespaceAndPath("tokyoghoulmod", "textures/entity/tsukiyama_ghoul_entity_active.png");
        return ResourceLocation.fromNamespaceAndPath("tokyoghoulmod", "textures/entity/tsukiyama_ghoul_entity.png");
    }
}
