/*
 * Renders villager-style ghouls through MobRenderer with a VillagerGhoulModel baked from
 * TokyoGhoulLayers.VILLAGER_GHOUL_LAYER. In place of armor it stacks head, profession and
 * crossed-arms item layers. m_5478_ picks the texture from isActive(), and m_7546_ sets the
 * per-entity size factor and f_114477_.
 */
package com.github.draleren.client.renderer.ghoul;

import com.github.draleren.client.layer.TokyoGhoulLayers;
import com.github.draleren.client.model.ghoul.VillagerGhoulModel;
import com.github.draleren.entity.ghoul.villager.AbstractVillagerGhoulEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.CrossedArmsItemLayer;
import net.minecraft.client.renderer.entity.layers.CustomHeadLayer;
import net.minecraft.client.renderer.entity.layers.VillagerProfessionLayer;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

/**
 * Typed on AbstractVillagerGhoulEntity, so a single instance serves every subclass it is
 * registered for, and per-entity values are reset on each m_7546_ call.
 */
public class VillagerGhoulRenderer extends MobRenderer<AbstractVillagerGhoulEntity, VillagerGhoulModel<AbstractVillagerGhoulEntity>> {
    public VillagerGhoulRenderer(EntityRendererProvider.Context pContext) {
        super(pContext, new VillagerGhoulModel<>(pContext.m_174023_(TokyoGhoulLayers.VILLAGER_GHOUL_LAYER)), 0.5f);
        // CustomHeadLayer and CrossedArmsItemLayer share the same pContext.m_234598_() value,
        // while the profession layer is given pContext.m_174026_() and the name "villager".
        this.m_115326_(new CustomHeadLayer<>(this, pContext.m_174027_(), pContext.m_234598_()));
        this.m_115326_(new VillagerProfessionLayer<>(this, pContext.m_174026_(), "villager"));
        this.m_115326_(new CrossedArmsItemLayer<>(this, pContext.m_234598_()));
    }

    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull AbstractVillagerGhoulEntity pEntity) {
        // An active ghoul gives textures/entity/villager_ghoul_active.png, any other gives
        // textures/entity/villager_ghoul.png, both in tokyoghoulmod.
        if(pEntity.isActive())
            return ResourceLocation.fromNamespaceAndPath("tokyoghoulmod", "textures/entity/villager_ghoul_active.png");
        return ResourceLocation.fromNamespaceAndPath("tokyoghoulmod", "textures/entity/villager_ghoul.png");
    }

    @Override
    protected void m_7546_(AbstractVillagerGhoulEntity pLivingEntity, PoseStack pPoseStack, float pPartialTickTime) {
        // Base factor for all three axes; when m_6162_() is true it is halved to 0.46875.
        float f = 0.9375f;
        if (pLivingEntity.m_6162_()) {
            f *= 0.5f;
            // f_114477_ is written in both branches, so a value set for one entity never carries
            // over to the next one drawn by this shared renderer; 0.5f matches the constructor's
            // value.
            this.f_114477_ = 0.25f;
        } else {
            this.f_114477_ = 0.5f;
        }
        pPoseStack.m_85841_(f, f, f);
    }
}
