// Plain stand-in for Minecraft: LivingEntityRenderer, the least the mod's calls need.
package net.minecraft.client.renderer.entity;

import com.google.common.collect.Lists;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import java.util.List;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.MinecraftForge;

/** Draws a living entity's model, posed from the entity, then each of its layers. */
public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
    /** model */
    protected M f_115290_;
    /** layers */
    protected final List<RenderLayer<T, M>> f_115291_ = Lists.newArrayList();

    public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.f_115290_ = model;
        this.f_114477_ = shadowRadius;
    }

    /** addLayer */
    public final boolean m_115326_(RenderLayer<T, M> layer) {
        return f_115291_.add(layer);
    }

    /** Host: the layers, in drawing order. */
    public List<RenderLayer<T, M>> layers() {
        return f_115291_;
    }

    @Override
    public M m_7200_() {
        return f_115290_;
    }

    /**
     * render: Forge's Pre event (cancel skips all), body turn, flip, scale, pose the model from
     * walk animation and look, draw it with the texture's render type, then the layers; Post event.
     */
    @Override
    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        if (MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Pre<>(entity, this, partialTick, poseStack, buffer, packedLight))) {
            return;
        }
        poseStack.m_85836_();
        // Only the baby flag is set on the model here; the game also sets its attack-swing
        // progress and riding state.
        f_115290_.f_102610_ = entity.m_6162_();
        float bodyRot = Mth.m_14189_(partialTick, entity.f_20884_, entity.f_20883_);
        float headRot = Mth.m_14189_(partialTick, entity.f_20886_, entity.f_20885_);
        float netHeadYaw = headRot - bodyRot;
        float headPitch = Mth.m_14179_(partialTick, entity.f_19860_, entity.m_146909_());
        float ageInTicks = entity.f_19797_ + partialTick;
        m_7523_(entity, poseStack, ageInTicks, bodyRot, partialTick);
        poseStack.m_85841_(-1.0F, -1.0F, 1.0F);
        m_7546_(entity, poseStack, partialTick);
        poseStack.m_252880_(0.0F, -1.501F, 0.0F);
        float limbSpeed = 0.0F;
        float limbPosition = 0.0F;
        if (entity.m_6084_()) {
            limbSpeed = entity.f_267362_.m_267731_();
            limbPosition = entity.f_267362_.m_267590_(partialTick);
            if (entity.m_6162_()) {
                limbPosition *= 3.0F;
            }
            limbSpeed = Math.min(limbSpeed, 1.0F);
        }
        f_115290_.m_6839_(entity, limbPosition, limbSpeed, partialTick);
        f_115290_.m_6973_(entity, limbPosition, limbSpeed, ageInTicks, netHeadYaw, headPitch);
        boolean visible = !entity.m_20145_();
        if (visible) {
            RenderType renderType = f_115290_.m_103119_(m_5478_(entity));
            VertexConsumer consumer = buffer.m_6299_(renderType);
            // The white-flash part is fixed at zero here; the game takes it from the renderer, as
            // with a creeper's swelling flash.
            int overlay = OverlayTexture.m_118093_(OverlayTexture.m_118088_(0.0F),
                    OverlayTexture.m_118096_(entity.f_20916_ > 0 || entity.f_20919_ > 0));
            f_115290_.m_7695_(poseStack, consumer, packedLight, overlay, 1.0F, 1.0F, 1.0F, 1.0F);
        }
        // Layers run even for spectators here; the game skips them for spectators.
        for (RenderLayer<T, M> layer : f_115291_) {
            layer.m_6494_(poseStack, buffer, packedLight, entity, limbPosition, limbSpeed, partialTick, ageInTicks, netHeadYaw, headPitch);
        }
        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
        MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Post<>(entity, this, partialTick, poseStack, buffer, packedLight));
    }

    /** setupRotations: turn to the body's facing; tip over while dying. */
    protected void m_7523_(T entity, PoseStack poseStack, float ageInTicks, float bodyRot, float partialTick) {
        // Only body facing and the death tip here; the game also handles sleeping and spin-attack
        // poses.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F - bodyRot));
        if (entity.f_20919_ > 0) {
            float f = Math.min(1.0F, (float) Math.sqrt((entity.f_20919_ + partialTick - 1.0F) / 20.0F * 1.6F));
            poseStack.m_252781_(Axis.f_252403_.m_252977_(f * 90.0F));
        }
    }

    /** scale: none by default. */
    protected void m_7546_(T entity, PoseStack poseStack, float partialTick) {
    }
}
