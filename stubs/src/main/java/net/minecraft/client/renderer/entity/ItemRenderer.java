// Plain stand-in for Minecraft: ItemRenderer, the least the mod's calls need.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.registries.ForgeRegistries;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.joml.Vector4f;

/** Draws item stacks with their baked models ("<ns>:item/<name>"), posed for the display context. */
public class ItemRenderer {
    private final ModelManager modelManager;
    private final BlockEntityWithoutLevelRenderer blockEntityRenderer;

    public ItemRenderer(ModelManager modelManager, BlockEntityWithoutLevelRenderer blockEntityRenderer) {
        this.modelManager = modelManager;
        this.blockEntityRenderer = blockEntityRenderer;
    }

    /** The model of the stack's item. */
    public BakedModel getModel(ItemStack stack) {
        ResourceLocation key = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        if (key == null) {
            return modelManager.m_119409_();
        }
        return modelManager.getModel(ResourceLocation.fromNamespaceAndPath(key.getNamespace(), "item/" + key.getPath()));
    }

    /** renderStatic */
    public void m_269128_(ItemStack stack, ItemDisplayContext context, int light, int overlay, PoseStack poseStack,
                          MultiBufferSource buffer, Level level, int seed) {
        if (stack.m_41619_()) {
            return;
        }
        // The level and seed go unused here, and the model comes from the registry name alone,
        // while the game resolves the item's overrides with them.
        m_115143_(stack, context, false, poseStack, buffer, light, overlay, getModel(stack));
    }

    /** render: the context's transform, centred; "builtin/entity" models go to the item's own renderer (or the game's). */
    public void m_115143_(ItemStack stack, ItemDisplayContext context, boolean leftHand, PoseStack poseStack,
                          MultiBufferSource buffer, int light, int overlay, BakedModel model) {
        if (stack.m_41619_()) {
            return;
        }
        poseStack.m_85836_();
        model.m_7442_().m_269404_(context).m_111763_(leftHand, poseStack);
        poseStack.m_252880_(-0.5F, -0.5F, -0.5F);
        if (model.m_7521_()) {
            BlockEntityWithoutLevelRenderer own = IClientItemExtensions.of(stack).getCustomRenderer();
            (own != null ? own : blockEntityRenderer).m_108829_(stack, context, poseStack, buffer, light, overlay);
        } else {
            // Every non-builtin item gets this one render type here, with no enchantment glint;
            // the game picks the type per item and adds the glint to foiled stacks.
            RenderType type = RenderType.m_110470_(TextureAtlas.LOCATION_BLOCKS);
            m_115189_(model, stack, light, overlay, poseStack, buffer.m_6299_(type));
        }
        poseStack.m_85849_();
    }

    /** renderModelLists: every quad of the model through the pose. */
    public void m_115189_(BakedModel model, ItemStack stack, int light, int overlay, PoseStack poseStack, VertexConsumer consumer) {
        PoseStack.Pose pose = poseStack.m_85850_();
        Matrix4f matrix = pose.m_252922_();
        Matrix3f normalMatrix = pose.m_252943_();
        for (BakedQuad quad : model.getQuads()) {
            Vector3f n = normalMatrix.transform(new Vector3f(quad.normal()[0], quad.normal()[1], quad.normal()[2]));
            for (int i = 0; i < 4; i++) {
                float[] p = quad.positions()[i];
                Vector4f pos = matrix.transform(new Vector4f(p[0], p[1], p[2], 1.0F));
                // Each vertex is written white, so quad tint colours never apply here, unlike the
                // game, which tints quads that carry a tint index.
                consumer.m_5954_(pos.x(), pos.y(), pos.z(), 1.0F, 1.0F, 1.0F, 1.0F, quad.uvs()[i][0], quad.uvs()[i][1],
                        overlay, light, n.x(), n.y(), n.z());
            }
        }
    }
}
