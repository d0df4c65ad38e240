/*
 * Draws the Amon investigator with an InvestigatorModel built from
 * TokyoGhoulLayers.AMON_INVESTIGATOR_LAYER and adds a HumanoidArmorLayer on top of it. The
 * HumanoidMobRenderer superclass does the drawing and asks m_5478_ for the texture.
 */
package com.github.draleren.client.renderer.investigator;

import com.github.draleren.client.layer.TokyoGhoulLayers;
import com.github.draleren.client.model.investigator.InvestigatorModel;
import com.github.draleren.entity.investigator.AmonInvestigatorEntity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

/**
 * AmonInvestigatorRenderer
 * <p>
 * Amon捜査官のレンダラー
 * <p>
 * 防具レイヤー付きで Amon 捜査官を描画します。
 */

public class AmonInvestigatorRenderer extends HumanoidMobRenderer<AmonInvestigatorEntity, InvestigatorModel<AmonInvestigatorEntity>> {

    public AmonInvestigatorRenderer(EntityRendererProvider.Context pContext) {
        // The model is created from pContext, so AMON_INVESTIGATOR_LAYER must be available in the
        // context when this constructor runs; 0.5F is the float argument HumanoidMobRenderer
        // takes.
        super(pContext, new InvestigatorModel<>(pContext.m_174023_(TokyoGhoulLayers.AMON_INVESTIGATOR_LAYER)), 0.5F);
        // The armor layer gets this renderer as its parent, two HumanoidModel instances from the
        // vanilla ModelLayers f_171164_ and f_171165_, and pContext.m_266367_(); the layer object
        // is handed to m_115326_.
        this.m_115326_(new HumanoidArmorLayer<>(
                this,
                new HumanoidModel<>(pContext.m_174023_(ModelLayers.f_171164_)),
                new HumanoidModel<>(pContext.m_174023_(ModelLayers.f_171165_)),
                pContext.m_266367_()
        ));

    }

    @Override
    public @NotNull ResourceLocation m_5478_(AmonInvestigatorEntity pEntity) {
        // The entity argument is not read, so every Amon entity gets this same texture.
        return ResourceLocation.fromNamespaceAndPath("tokyoghoulmod", "textures/entity/amon_investigator_entity.png");
    }
}
