/*
 * Draws the Tsukiyama kagune entity as an ArmModel built from TSUKIYAMA_KAGUNE_ARM_LAYER. Unlike
 * the other kagune renderers here, it picks its texture per entity. When the entity has an owner,
 * the texture comes from the renderer the client holds for that owner. When it has none, a fixed
 * fallback in the tokyoghoulmod namespace is used.
 */
package com.github.draleren.client.renderer.kagune.tsukiyama;

import com.github.draleren.client.layer.TokyoGhoulLayers;
import com.github.draleren.client.model.common.ArmModel;
import com.github.draleren.client.renderer.kagune.AbstractKaguneRenderer;
import com.github.draleren.entity.kagune.TsukiyamaKaguneEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

import org.jetbrains.annotations.NotNull;

public class TsukiyamaKaguneArmRenderer
        extends AbstractKaguneRenderer<TsukiyamaKaguneEntity, ArmModel<TsukiyamaKaguneEntity>> {

    public TsukiyamaKaguneArmRenderer(EntityRendererProvider.Context pContext) {
        super(pContext, new ArmModel<>(pContext.m_174023_(TokyoGhoulLayers.TSUKIYAMA_KAGUNE_ARM_LAYER)), 0.25F);
    }

    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull final TsukiyamaKaguneEntity pEntity) {
        // A null owner skips the renderer lookup and falls through to the fallback texture below.
        final LivingEntity owner = pEntity.getOwner();
        if (owner != null) {
            // Use the owner's own skin texture when an owner is present
            final EntityRenderer<? super LivingEntity> renderer = Minecraft.m_91087_().m_91290_().m_114382_(owner);
            // The texture is asked for on every call, so it follows whatever the owner's renderer
            // reports at that moment.
            return renderer.m_5478_(owner);
        }
        // This is reached only when the entity has no owner.
        return ResourceLocation.m_214293_("tokyoghoulmod", "textures/entity/steve.png");
    }

    @Override
    public void m_7392_(final TsukiyamaKaguneEntity entity, final float yaw,
                       final float partialTicks, final PoseStack poseStack,
                       final MultiBufferSource buffer, final int light) {
        // Every argument is passed straight to the base renderer, with nothing added before or
        // after.
        super.m_7392_(entity, yaw, partialTicks, poseStack, buffer, light);
    }

}
