/*
 * Client-side rendering hooks for the action system, run after a living entity is drawn. An entity
 * whose capability is busy with an active dodge cooldown leaves particles at random points in its
 * hitbox, shifted back by one tick of motion. A second routine draws the entity's model again
 * through its renderer with a caller-given alpha. A generic helper fetches that renderer's texture
 * for it.
 */
package com.github.draleren.event;

import com.github.draleren.capability.action.ActionCapability;
import com.github.draleren.capability.action.CooldownType;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import java.util.Random;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "tokyoghoulmod", value = Dist.CLIENT)
public class ClientForgeRenderEvents {

    private static boolean IS_RENDERING_AFTERIMAGE = false;

    @SubscribeEvent
    public static void onRenderLiving(RenderLivingEvent.Post<?, ?> event) {
        LivingEntity entity = event.getEntity();

        entity.getCapability(ActionCapability.INSTANCE).ifPresent(cap -> {
            // Only spawn trail particles while dodging
            if (!cap.isBusy() || !cap.isOnCooldown(CooldownType.DODGE)) {
                return;
            }

            // Compensate the per-tick gravity pull on the vertical motion
            Vec3 motion = entity.m_20184_();
            // Adds 9.8/125 = 0.0784 to the vertical motion. An entity standing on the ground has
            // motion of about -0.0784 from gravity, so it reads as near zero and fails the speed
            // check below.
            motion = motion.m_82520_(0,9.8f * (1/125f),0);

            // A squared length under 0.0025 means a speed below 0.05 per tick, too slow to leave a
            // trail.
            if (motion.m_82556_() < 0.0025) {
                return;
            }

            // Calculate a spawn position slightly behind the entity
            Vec3 randPos = entity.m_20182_().m_82520_(
                            // X: width is the hitbox width.
                            // We randomize across the width, then center it (- width / 2)
                            (new Random().nextFloat() * entity.m_20205_()) - (entity.m_20205_() / 2),

                            // Y: Randomize height from 0 to Hitbox Height
                            (new Random().nextFloat() * entity.m_20206_()),

                            // Z: Same logic as X
                            (new Random().nextFloat() * entity.m_20205_()) - (entity.m_20205_() / 2))

                    // Subtract motion to move the start point backwards along the dash vector
                    .m_82549_(motion.m_82490_(-1.0));

            // Particles are added to the entity's client level with a slight upward speed of 0.01.
            entity.m_9236_().m_7106_(
                    ParticleTypes.f_123797_,
                    randPos.f_82479_, randPos.f_82480_, randPos.f_82481_,
                    0.0, 0.01, 0.0
            );
        });
    }

    /**
     * Redraws the model in a second pass. Pose and animation are set from the entity's walk data
     * at the partial tick. The stack is then moved up 1.4, turned by 180 minus the interpolated
     * body yaw, and flipped by the (-1, -1, 1) scale. Finally the model renders with the given
     * alpha as its colour alpha.
     */
    private static void renderAfterImage(RenderLivingEvent.Post<?, ?> event, LivingEntity entity, float alpha) {
        PoseStack poseStack = event.getPoseStack();
        MultiBufferSource buffer = event.getMultiBufferSource();
        float partialTick = event.getPartialTick();

        //noinspection unchecked
        LivingEntityRenderer<LivingEntity, EntityModel<LivingEntity>> renderer = (LivingEntityRenderer<LivingEntity, EntityModel<LivingEntity>>) event.getRenderer();
        EntityModel<LivingEntity> model = renderer.m_7200_();
        model.m_6839_(entity,
                entity.f_267362_.m_267590_(partialTick),
                entity.f_267362_.m_267731_(),
                partialTick);
        model.m_6973_(entity,
                entity.f_267362_.m_267590_(partialTick),
                entity.f_267362_.m_267731_(),
                entity.f_19797_ + partialTick,
                entity.m_6080_() - entity.m_146908_(),
                entity.m_146909_());

        poseStack.m_85837_(0.0D, 1.4D, 0.0D);
        float interpolatedYBodyRot = Mth.m_14189_(partialTick, entity.f_20884_, entity.f_20883_);
        poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F - interpolatedYBodyRot));
        poseStack.m_85841_(-1.0F, -1.0F, 1.0F);

        ResourceLocation texture = getTexture(renderer, entity);
        VertexConsumer vc = buffer.m_6299_(RenderType.m_110473_(texture));
        model.m_7695_(poseStack, vc, 15728880, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, alpha);
    }

    /**
     * The cast to T is unchecked; it lets a renderer typed for any LivingEntity subclass return
     * the texture for the entity passed in.
     */
    private static <T extends LivingEntity, M extends EntityModel<T>> ResourceLocation getTexture(LivingEntityRenderer<T, M> renderer, LivingEntity entity) {
        //noinspection unchecked
        return renderer.m_5478_((T) entity);
    }
}
