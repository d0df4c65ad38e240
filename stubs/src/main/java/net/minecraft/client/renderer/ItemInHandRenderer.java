// Plain stand-in for Minecraft: ItemInHandRenderer, the least the mod's calls need.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

/** Draws items held or worn by entities. */
public class ItemInHandRenderer {
    private final ItemRenderer itemRenderer;

    public ItemInHandRenderer(ItemRenderer itemRenderer) {
        this.itemRenderer = itemRenderer;
    }

    /** renderItem */
    public void m_269530_(LivingEntity entity, ItemStack stack, ItemDisplayContext context, boolean leftHand,
                          PoseStack poseStack, MultiBufferSource buffer, int light) {
        if (stack.m_41619_()) {
            return;
        }
        // Unlike the game, which picks the model using the holding entity and its level, this stub
        // ignores the entity and gets the model from the stack alone.
        itemRenderer.m_115143_(stack, context, leftHand, poseStack, buffer, light, OverlayTexture.f_118083_, itemRenderer.getModel(stack));
    }
}
