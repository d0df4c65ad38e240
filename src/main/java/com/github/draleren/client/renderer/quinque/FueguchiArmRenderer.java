/*
 * Renders the Fueguchi extendable arm with the shared arm model, borrowing the texture that the
 * owner's own renderer reports so the arm matches its owner, and a fixed skin when no owner is
 * set. Unlike the Doujima arm, it draws no carried item; its render override only forwards to the
 * base renderer.
 */
package com.github.draleren.client.renderer.quinque;

import com.github.draleren.client.layer.TokyoGhoulLayers;
import com.github.draleren.client.model.common.ArmModel;
import com.github.draleren.client.renderer.kagune.AbstractKaguneRenderer;
import com.github.draleren.entity.quinque.FueguchiExtendableEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

import org.jetbrains.annotations.NotNull;

public class FueguchiArmRenderer extends AbstractKaguneRenderer<FueguchiExtendableEntity, ArmModel<FueguchiExtendableEntity>> {


    public FueguchiArmRenderer(final EntityRendererProvider.Context pContext) {
        // Baked from the Fueguchi extendable layer; the 0.25f passes to the base constructor
        // unchanged.
        super(pContext,  new ArmModel<>(pContext.m_174023_(TokyoGhoulLayers.FUEGUCHI_EXTENDABLE_LAYER)), 0.25f);
    }

    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull FueguchiExtendableEntity pEntity) {
        final LivingEntity livingEntity = pEntity.getOwner();
        if (livingEntity != null) {
            // The owner's renderer is looked up on each call, so the texture tracks whichever
            // owner the entity reports at render time.
            EntityRenderer<? super LivingEntity> entityRenderer = Minecraft.m_91087_().m_91290_().m_114382_(livingEntity);
            return entityRenderer.m_5478_(livingEntity);
        }
        // Reached only when getOwner returns null.
        return ResourceLocation.fromNamespaceAndPath("tokyoghoulmod", "textures/entity/steve.png");
    }

    @Override
    public void m_7392_(final FueguchiExtendableEntity entity, final float yaw, final float partialTicks, final PoseStack poseStack, final MultiBufferSource buffer, final int light) {
        // Adds nothing to the inherited rendering; all drawing comes from the base class.
        super.m_7392_(entity, yaw, partialTicks, poseStack, buffer, light);
    }

}
