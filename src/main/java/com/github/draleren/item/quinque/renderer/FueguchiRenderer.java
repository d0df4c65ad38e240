/*
 * Draws an item with one of two baked models chosen by display context: a hand model for the four
 * first- and third-person held contexts, and a GUI model for every other context. Both models are
 * looked up by the fueguchi paths from the model manager on first use and cached in static fields.
 * A held render passes the context and pose stack through a call chain on the hand model, while
 * any other render makes the Lighting call instead. The chosen model is then drawn into a buffer
 * picked from that model.
 */
package com.github.draleren.item.quinque.renderer;

import com.mojang.blaze3d.platform.Lighting;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class FueguchiRenderer extends BlockEntityWithoutLevelRenderer {
    /**
     * Static, so every instance of this renderer shares one cached pair; both stay null until the
     * first render call.
     */
    private static BakedModel GUI_MODEL;
    private static BakedModel HAND_MODEL;

    public FueguchiRenderer() {
        super(Minecraft.m_91087_().m_167982_(), Minecraft.m_91087_().m_167973_());
    }

    public void m_108829_(ItemStack stack, ItemDisplayContext context, PoseStack poseStack, MultiBufferSource buffer, int light, int overlay) {
        // Both paths are fetched again whenever either field is still null, and the lookup is
        // skipped once both are set.
        if (GUI_MODEL == null || HAND_MODEL == null) {
            ModelManager manager = Minecraft.m_91087_().m_91304_();
            GUI_MODEL = manager.getModel(ResourceLocation.fromNamespaceAndPath("tokyoghoulmod", "item/fueguchi_item_in_gui"));
            HAND_MODEL = manager.getModel(ResourceLocation.fromNamespaceAndPath("tokyoghoulmod", "item/fueguchi_item_in_hand"));
        }

        ItemRenderer itemRenderer = Minecraft.m_91087_().m_91291_();
        poseStack.m_85836_();
        BakedModel modelToRender = GUI_MODEL;
        // Only these four contexts count as held. GUI, ground, fixed and every other context keep
        // the GUI model.
        if (context == ItemDisplayContext.FIRST_PERSON_RIGHT_HAND ||
                context == ItemDisplayContext.FIRST_PERSON_LEFT_HAND ||
                context == ItemDisplayContext.THIRD_PERSON_LEFT_HAND ||
                context == ItemDisplayContext.THIRD_PERSON_RIGHT_HAND) {
            modelToRender = HAND_MODEL;
            modelToRender.m_7442_().m_269404_(context).m_111763_(false, poseStack);
        } else {
            Lighting.m_84930_();
        }

        // The render type is derived from the chosen model, so switching models can also switch
        // the buffer.
        itemRenderer.m_115189_(
                modelToRender,
                stack, light, overlay, poseStack,
                buffer.m_6299_(RenderType.m_110452_(modelToRender.m_6160_().m_247685_()))
        );

        poseStack.m_85849_();
    }
}
