/*
 * Renders KanekiGhoul4Entity like the other humanoid ghouls here. It uses a GhoulModel baked from
 * TokyoGhoulLayers.KANEKI_GHOUL_4_LAYER, passes 0.5f to HumanoidMobRenderer, adds an armor layer
 * and picks the texture by isActive().
 */
package com.github.draleren.client.renderer.ghoul;

import com.github.draleren.client.layer.TokyoGhoulLayers;
import com.github.draleren.client.model.ghoul.GhoulModel;
import com.github.draleren.entity.ghoul.KanekiGhoul4Entity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class KanekiGhoul4Renderer extends HumanoidMobRenderer<KanekiGhoul4Entity, GhoulModel<KanekiGhoul4Entity>> {
    public KanekiGhoul4Renderer(EntityRendererProvider.Context pContext) {
        super(pContext, new GhoulModel<>(pContext.m_174023_(TokyoGhoulLayers.KANEKI_GHOUL_4_LAYER)), 0.5f);
        // The layer is given this as its parent, so it can only be added once super has set up the
        // renderer; it receives two distinct HumanoidModel instances.
        this.m_115326_(new HumanoidArmorLayer(this, new HumanoidModel(pContext.m_174023_(ModelLayers.f_171164_)), new HumanoidModel(pContext.m_174023_(ModelLayers.f_171165_)), pContext.m_266367_()));
    }

    @Override
    public @NotNull ResourceLocation m_5478_(KanekiGhoul4Entity pEntity) {
        // Nothing is cached, so the choice follows the current state: true gives
        // kaneki_ghoul_4_entity_active.png, false gives kaneki_ghoul_4_entity.png.
        if(pEntity.isActive())
            return ResourceLocation.fromNamespaceAndPath("tokyoghoulmod", "textures/entity/kaneki_ghoul_4_entity_active.png");
        return ResourceLocation.fromNamespaceAndPath("tokyoghoulmod", "textures/entity/kaneki_ghoul_4_entity.png");
    }
}
