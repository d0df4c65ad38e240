/*
 * Renders the Mado investigator with an InvestigatorModel built from
 * TokyoGhoulLayers.MADO_INVESTIGATOR_LAYER plus a HumanoidArmorLayer. It matches the Amon renderer
 * except for the model layer and the texture path.
 */
package com.github.draleren.client.renderer.investigator;

import com.github.draleren.client.layer.TokyoGhoulLayers;
import com.github.draleren.client.model.investigator.InvestigatorModel;
import com.github.draleren.entity.investigator.MadoInvestigatorEntity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

/**
 * MadoInvestigatorRenderer
 * <p>
 * Mado捜査官のレンダラー
 * <p>
 * 防具レイヤー付きで Mado 捜査官を描画します。
 */

public class MadoInvestigatorRenderer extends HumanoidMobRenderer<MadoInvestigatorEntity, InvestigatorModel<MadoInvestigatorEntity>> {

    public MadoInvestigatorRenderer(EntityRendererProvider.Context pContext) {
        // MADO_INVESTIGATOR_LAYER is looked up through pContext here, so the context must provide
        // it; 0.5F is passed through to HumanoidMobRenderer unchanged.
        super(pContext, new InvestigatorModel<>(pContext.m_174023_(TokyoGhoulLayers.MADO_INVESTIGATOR_LAYER)), 0.5F);
        // The two HumanoidModel instances come from the vanilla ModelLayers f_171164_ and
        // f_171165_; together with pContext.m_266367_() they build the armor layer passed to
        // m_115326_.
        this.m_115326_(new HumanoidArmorLayer<>(
                this,
                new HumanoidModel<>(pContext.m_174023_(ModelLayers.f_171164_)),
                new HumanoidModel<>(pContext.m_174023_(ModelLayers.f_171165_)),
                pContext.m_266367_()
        ));

    }

    @Override
    public @NotNull ResourceLocation m_5478_(MadoInvestigatorEntity pEntity) {
        // The same texture is used for every Mado entity, because pEntity is never consulted.
        return ResourceLocation.fromNamespaceAndPath("tokyoghoulmod", "textures/entity/mado_investigator_entity.png");
    }
}
