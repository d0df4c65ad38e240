/*
 * Draws a flat textured square over a player's face, showing one of two 8-pixel-wide columns of a
 * shared texture depending on the GhoulFace flag in the player's persistent data. The render
 * method saves the pose and follows the head part's transform. It then scales to model pixels and
 * shifts to just in front of the face, hands the resulting pose to drawFaceQuad to emit four
 * vertices, and restores the pose at the end.
 */
package com.github.draleren.client.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class PlayerGhoulFaceLayer extends RenderLayer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {
    /**
     * One texture holds both faces side by side, and drawFaceQuad picks between them by u
     * coordinate.
     */
    private static final ResourceLocation FACE_TEXTURE =
            ResourceLocation.fromNamespaceAndPath("tokyoghoulmod", "textures/skin.png");

    public PlayerGhoulFaceLayer(RenderLayerParent<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> parent) {
        super(parent);
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight,
                      AbstractClientPlayer player, float limbSwing, float limbSwingAmount,
                      float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {

        boolean ghoulFace = player.getPersistentData().m_128471_("GhoulFace");
        int faceId = ghoulFace ? 0 : 1; // 人类为 1，喰种为 0

        poseStack.m_85836_();

        // 跟随头部姿态变换到 head 的 ModelPart
        this.m_117386_().f_102808_.m_104299_(poseStack);

        // The head transform leaves the pose in blocks; scale it to model pixels, the quad's units.
        poseStack.m_85841_(0.0625F, 0.0625F, 0.0625F);

        // 向 Z 轴负方向偏移，贴在脸前 (the face's centre: 4 px above the neck pivot, just before its -4 px front)
        poseStack.m_252880_(0.0F, -4.0F, -4.01F);

        VertexConsumer vc = buffer.m_6299_(RenderType.m_110458_(FACE_TEXTURE));

        drawFaceQuad(vc, poseStack, packedLight, faceId);

        // Restores the pose saved at the start, so the head transform, scale and offset applied
        // here don't carry over to whatever is drawn next.
        poseStack.m_85849_();
    }

    private void drawFaceQuad(VertexConsumer vc, PoseStack poseStack, int light, int faceId) {
        // Read after all the transforms, so the corners at ±4 are head-local pixels: an 8×8 square
        // centred on the offset point, with its normal along -Z toward the front.
        PoseStack.Pose pose = poseStack.m_85850_();
        float texWidth = 64.0F;
        // With texWidth 64 each face is an 8-pixel column: faceId 0 gives u 0 to 0.125, and faceId
        // 1 gives u0 = 8/64 = 0.125 and u1 = 16/64 = 0.25.
        float u0 = (faceId * 8.0f) / texWidth;
        float u1 = ((faceId + 1) * 8.0f) / texWidth;
        float v0 = 0.0f;
        // v covers the whole texture height, so each column is used from top to bottom.
        float v1 = 1.0f;

        // 顶点顺序：左下 -> 右下 -> 右上 -> 左上
        // 左下
        vc.m_252986_(pose.m_252922_(), -4.0f, -4.0f, 0.0f)
                .m_6122_(255, 255, 255, 255)
                .m_7421_(u0, v1)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(light)
                .m_252939_(pose.m_252943_(), 0.0f, 0.0f, -1.0f)
                .m_5752_();

        // 右下
        vc.m_252986_(pose.m_252922_(), 4.0f, -4.0f, 0.0f)
                .m_6122_(255, 255, 255, 255)
                .m_7421_(u1, v1)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(light)
                .m_252939_(pose.m_252943_(), 0.0f, 0.0f, -1.0f)
                .m_5752_();

        // 右上
        vc.m_252986_(pose.m_252922_(), 4.0f, 4.0f, 0.0f)
                .m_6122_(255, 255, 255, 255)
                .m_7421_(u1, v0)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(light)
                .m_252939_(pose.m_252943_(), 0.0f, 0.0f, -1.0f)
                .m_5752_();

        // 左上
        vc.m_252986_(pose.m_252922_(), -4.0f, 4.0f, 0.0f)
                .m_6122_(255, 255, 255, 255)
                .m_7421_(u0, v0)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(light)
                .m_252939_(pose.m_252943_(), 0.0f, 0.0f, -1.0f)
                .m_5752_();
    }
}
