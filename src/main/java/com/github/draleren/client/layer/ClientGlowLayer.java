package com.github.draleren.client.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;

/**
 * Draws the parent model again as an outline while the entity carries the "ClientGlow" flag that
 * GlowEntityPacket sets on the client during a search: red for ghouls ("IsGhoul"), white for the
 * rest. EntityMixin clears the flag once "ClientGlowEnd" has passed, which ends the glow.
 */
public class ClientGlowLayer<T extends LivingEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {

    public ClientGlowLayer(RenderLayerParent<T, M> parent) {
        super(parent);
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T entity,
                        float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks,
                        float netHeadYaw, float headPitch) {
        CompoundTag data = entity.getPersistentData();
        if (!data.m_128471_("ClientGlow")) return;

        // The parent has already posed its model for this frame, so it is drawn as it stands, at
        // full brightness.
        float other = data.m_128471_("IsGhoul") ? 0.0F : 1.0F;
        VertexConsumer vertexConsumer = buffer.m_6299_(RenderType.m_110491_(this.m_117347_(entity)));
        this.m_117386_().m_7695_(poseStack, vertexConsumer, 15728880, OverlayTexture.f_118083_, 1.0F, other, other, 1.0F);
    }
}
