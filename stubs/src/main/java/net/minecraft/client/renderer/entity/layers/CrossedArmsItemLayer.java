// Plain stand-in for Minecraft: CrossedArmsItemLayer, the least the mod's calls need.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;

/** Draws the main-hand item held in front of folded arms (villager style). */
public class CrossedArmsItemLayer<T extends LivingEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {
    private final ItemInHandRenderer itemInHandRenderer;

    public CrossedArmsItemLayer(RenderLayerParent<T, M> parent, ItemInHandRenderer itemInHandRenderer) {
        super(parent);
        this.itemInHandRenderer = itemInHandRenderer;
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T entity, float limbSwing,
                        float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        poseStack.m_85836_();
        poseStack.m_252880_(0.0F, 0.4F, -0.4F);
        poseStack.m_252781_(Axis.f_252529_.m_252977_(180.0F));
        itemInHandRenderer.m_269530_(entity, entity.m_21205_(), ItemDisplayContext.GROUND, false, poseStack, buffer, packedLight);
        poseStack.m_85849_();
    }
}
