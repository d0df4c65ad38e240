/*
 * Renders the extendable arm entity with the shared arm model, using whatever texture its owner's
 * own renderer reports so the arm matches the owner, and a fixed skin when there is no owner. The
 * render override first lets the base renderer draw the model. If the entity carries an item
 * stack, it then draws that stack on top, turned by the entity's own angles.
 */
package com.github.draleren.client.renderer.quinque;

import com.github.draleren.client.layer.TokyoGhoulLayers;
import com.github.draleren.client.model.common.ArmModel;
import com.github.draleren.client.renderer.kagune.AbstractKaguneRenderer;
import com.github.draleren.entity.quinque.DoujimaExtendableEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

public class DoujimaArmRenderer extends AbstractKaguneRenderer<DoujimaExtendableEntity, ArmModel<DoujimaExtendableEntity>> {


    public DoujimaArmRenderer(final EntityRendererProvider.Context pContext) {
        // Bakes the arm model from the Doujima extendable layer; the 0.25f goes to the superclass
        // unchanged.
        super(pContext,  new ArmModel<>(pContext.m_174023_(TokyoGhoulLayers.DOUJIMA_EXTENDABLE_LAYER)), 0.25f);
    }

    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull DoujimaExtendableEntity pEntity) {
        // The owner is read again on every call, so the texture follows whichever owner the entity
        // reports at render time.
        final LivingEntity livingEntity = pEntity.getOwner();
        if (livingEntity != null) {
            // Delegates to the renderer registered for the owner, so the arm uses the same texture
            // as the owner's body.
            EntityRenderer<? super LivingEntity> entityRenderer = Minecraft.m_91087_().m_91290_().m_114382_(livingEntity);
            return entityRenderer.m_5478_(livingEntity);
        }
        // Used only when getOwner returns null.
        return ResourceLocation.fromNamespaceAndPath("tokyoghoulmod", "textures/entity/steve.png");
    }

    @Override
    public void m_7392_(final DoujimaExtendableEntity entity, final float yaw, final float partialTicks, final PoseStack poseStack, final MultiBufferSource buffer, final int light) {
        // The model is drawn before the item, so the item pass only adds to it; without this call
        // only the item would appear.
        super.m_7392_(entity, yaw, partialTicks, poseStack, buffer, light);

        final ItemStack stack = entity.getItem();
        // The item pass runs only when this stack check returns false, so an entity without a
        // stack draws the arm alone.
        if (!stack.m_41619_()) {
            poseStack.m_85836_();

            // Rotates by the entity's first angle negated, then by its second angle, then by a
            // fixed 90 about that same second axis; order matters because each rotation applies in
            // the frame left by the one before.
            poseStack.m_252781_(Axis.f_252436_.m_252977_(-entity.m_146908_()));
            poseStack.m_252781_(Axis.f_252529_.m_252977_(entity.m_146909_()));
            poseStack.m_252781_(Axis.f_252529_.m_252977_(90f));
            poseStack.m_85841_(1f, 1f, 1f);

            // Draws the stack in the third-person right-hand display context with the entity's
            // light value and the default overlay; the trailing 0 is passed as is.
            Minecraft.m_91087_().m_91291_().m_269128_(stack, ItemDisplayContext.THIRD_PERSON_RIGHT_HAND, light, OverlayTexture.f_118083_, poseStack, buffer, entity.m_9236_(), 0);
            poseStack.m_85849_();
        }
    }

}
