/*
 * Renders KirishimaGhoulTEntity with a GhoulSlimModel rather than the GhoulModel the neighbouring
 * ghoul renderers use, baked from TokyoGhoulLayers.KIRISHIMA_GHOUL_T_LAYER. An armor layer is
 * stacked on it, and m_5478_ chooses the texture from isActive().
 */
package com.github.draleren.client.renderer.ghoul;

import com.github.draleren.client.layer.TokyoGhoulLayers;
import com.github.draleren.client.model.ghoul.GhoulSlimModel;
import com.github.draleren.entity.ghoul.KirishimaGhoulTEntity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class KirishimaGhoulTRenderer extends HumanoidMobRenderer<KirishimaGhoulTEntity, GhoulSlimModel<KirishimaGhoulTEntity>> {
    public KirishimaGhoulTRenderer(EntityRendererProvider.Context pContext) {
        super(pContext, new GhoulSlimModel<>(pContext.m_174023_(TokyoGhoulLayers.KIRISHIMA_GHOUL_T_LAYER)), 0.5f);
        // Armor still uses plain HumanoidModel instances from the ModelLayers keys, independent of
        // the slim body model. It is added after super because it takes this as its parent.
        this.m_115326_(new HumanoidArmorLayer(this, new HumanoidModel(pContext.m_174023_(ModelLayers.f_171164_)), new HumanoidModel(pContext.m_174023_(ModelLayers.f_171165_)), pContext.m_266367_()));
    }

    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull KirishimaGhoulTEntity pEntity) {
        // true yields kirishima_ghoul_t_entity_active.png and false yields
        // kirishima_ghoul_t_entity.png, both under namespace tokyoghoulmod and read fresh on every
        // call.
        if(pEntity.isActive())
            return ResourceLocation.fromNamespaceAndPath("tokyoghoulmod","textures/entity/kirishima_ghoul_t_entity_active.png");
        return ResourceLocation.fromNamespaceAndPath("tokyoghoulmod", "textures/entity/kirishima_ghoul_t_entity.png");
    }
}
