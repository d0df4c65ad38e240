// Plain stand-in for Minecraft: RenderLayer, the least the mod's calls need.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

/** Something drawn over an entity after its model (armour, held items, ...). */
public abstract class RenderLayer<T extends Entity, M extends EntityModel<T>> {
    private final RenderLayerParent<T, M> renderer;

    public RenderLayer(RenderLayerParent<T, M> renderer) {
        this.renderer = renderer;
    }

    /** renderColoredCutoutModel: the model drawn again with this texture, tinted. */
    protected static <T extends LivingEntity> void m_117376_(EntityModel<T> model, ResourceLocation texture, PoseStack poseStack,
                                                             MultiBufferSource buffer, int light, T entity, float r, float g, float b) {
        VertexConsumer consumer = buffer.m_6299_(RenderType.m_110458_(texture));
        int overlay = OverlayTexture.m_118093_(OverlayTexture.m_118088_(0.0F),
                OverlayTexture.m_118096_(entity.f_20916_ > 0 || entity.f_20919_ > 0));
        model.m_7695_(poseStack, consumer, light, overlay, r, g, b, 1.0F);
    }

    /** getParentModel */
    public M m_117386_() {
        return renderer.m_7200_();
    }

    /** getTextureLocation */
    protected ResourceLocation m_117347_(T entity) {
        return renderer.m_5478_(entity);
    }

    /** Host: the renderer this layer belongs to. */
    public RenderLayerParent<T, M> parent() {
        return renderer;
    }

    /** render */
    public abstract void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T entity, float limbSwing,
                                 float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch);

}
