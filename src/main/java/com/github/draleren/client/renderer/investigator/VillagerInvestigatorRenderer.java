/*
 * Draws village-style investigators with a VillagerInvestigatorModel built from
 * VILLAGER_GHOUL_LAYER and three extra layers: custom head, profession and crossed-arms item.
 * Every entity gets the villager_ghoul texture. m_7546_ rescales the pose each frame and shrinks
 * entities for which m_6162_() is true.
 */
package com.github.draleren.client.renderer.investigator;

import com.github.draleren.client.layer.TokyoGhoulLayers;
import com.github.draleren.client.model.investigator.VillagerInvestigatorModel;
import com.github.draleren.entity.investigator.villager.AbstractVillagerInvestigatorEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.CrossedArmsItemLayer;
import net.minecraft.client.renderer.entity.layers.CustomHeadLayer;
import net.minecraft.client.renderer.entity.layers.VillagerProfessionLayer;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

/**
 * VillagerInvestigatorRenderer
 * <p>
 * 村人捜査官のレンダラー
 * <p>
 * 村人捜査官のレンダラーです。
 */
public class VillagerInvestigatorRenderer extends MobRenderer<AbstractVillagerInvestigatorEntity, VillagerInvestigatorModel<AbstractVillagerInvestigatorEntity>> {

    public VillagerInvestigatorRenderer(EntityRendererProvider.Context pContext) {
        super(pContext, new VillagerInvestigatorModel<>(pContext.m_174023_(TokyoGhoulLayers.VILLAGER_GHOUL_LAYER)), 0.5F);
        // CustomHeadLayer and CrossedArmsItemLayer below both take pContext.m_234598_();
        // CustomHeadLayer also takes pContext.m_174027_().
        this.m_115326_(new CustomHeadLayer<>(this, pContext.m_174027_(), pContext.m_234598_()));
        // VillagerProfessionLayer is given pContext.m_174026_() and the fixed "villager" string.
        this.m_115326_(new VillagerProfessionLayer<>(this, pContext.m_174026_(), "villager"));
        this.m_115326_(new CrossedArmsItemLayer<>(this, pContext.m_234598_()));
    }

    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull AbstractVillagerInvestigatorEntity pEntity) {
        // All AbstractVillagerInvestigatorEntity subclasses share this texture, so they differ
        // only in what their layers add.
        return ResourceLocation.fromNamespaceAndPath("tokyoghoulmod", "textures/entity/villager_ghoul.png");
    }

    @Override
    protected void m_7546_(AbstractVillagerInvestigatorEntity pLivingEntity, PoseStack pPoseStack, float pPartialTickTime) {
        // The base factor 0.9375 applies to every entity; when m_6162_() is true it is halved to
        // 0.46875.
        float scale = 0.9375F;

        if (pLivingEntity.m_6162_()) {
            scale *= 0.5F;
            // f_114477_ is overwritten on every call, so the 0.5F given in the constructor is
            // replaced by 0.25F or 0.5F depending on the entity drawn this frame.
            this.f_114477_ = 0.25F;
        } else {
            this.f_114477_ = 0.5F;
        }

        // All three axes get the same factor, for example 0.9375 when m_6162_() is false.
        pPoseStack.m_85841_(scale, scale, scale);
    }


}
