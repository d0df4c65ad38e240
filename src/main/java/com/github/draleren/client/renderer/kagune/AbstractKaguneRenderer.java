/*
 * Base for renderers that draw one EntityModel. Subclasses pass in the model and a shadeRadius
 * through the constructor and supply a texture through m_5478_. m_7392_ works out yaw and pitch
 * from the partial tick, poses the model with m_6973_, draws it into the buffer the model picks
 * for that texture, and then calls EntityRenderer.m_7392_.
 */
package com.github.draleren.client.renderer.kagune;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;

/**
 * AbstractKaguneRenderer
 * <p>
 * 抽象Kaguneのレンダラー
 * <p>
 * Kaguneのモデルを使用するエンティティのレンダラーの抽象クラスです。
 *
 * @param <T> エンティティのクラス
 * @param <M> モデルのクラス
 */

@OnlyIn(Dist.CLIENT)
public abstract class AbstractKaguneRenderer<T extends Entity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {

    /**
     * It is set once by the constructor and returned by m_7200_, so RenderLayerParent callers and
     * m_7392_ work on the same instance.
     */
    protected M model;

    protected AbstractKaguneRenderer(EntityRendererProvider.Context context, M model, float shadeRadius) {
        super(context);
        this.model = model;
        // f_114477_ takes the shadeRadius argument, for example 0.25F from KanekiKaguneLRenderer.
        this.f_114477_ = shadeRadius;
    }

    public @NotNull M m_7200_() {
        return this.model;
    }

    @Override
    public void m_7392_(T pEntity, float pEntityYaw, float pPartialTick, PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight) {
        // 透明なエンティティは描画しない
        if (pEntity.m_20145_()) return;

        pPoseStack.m_85836_();
        // Yaw is computed from pPartialTick, f_19859_ and m_146908_; pitch below uses a different
        // Mth method with f_19860_ and m_146909_.
        float yaw = Mth.m_14189_(pPartialTick, pEntity.f_19859_, pEntity.m_146908_());
        float pitch = Mth.m_14179_(pPartialTick, pEntity.f_19860_, pEntity.m_146909_());

        // The three 0.0F arguments are fixed, so only yaw and pitch change the model's pose from
        // frame to frame.
        model.m_6973_(pEntity, 0.0F, 0.0F, 0.0F, yaw, pitch);

        // A factor of 1.0F leaves the pose as it is; another factor would affect only the model
        // draw between m_85836_ and m_85849_.
        pPoseStack.m_85841_(1.0F, 1.0F, 1.0F);  // 必要ならスケールを設定

        VertexConsumer vertexConsumer = pBuffer.m_6299_(model.m_103119_(this.m_5478_(pEntity)));
        // OverlayTexture.f_118083_ and the four 1.0F factors are the same for every entity; only
        // pPackedLight and the pose vary.
        model.m_7695_(pPoseStack, vertexConsumer, pPackedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);

        pPoseStack.m_85849_();



        // The super call runs after m_85849_, outside the bracket that holds the model draw.
        super.m_7392_(pEntity, pEntityYaw, pPartialTick, pPoseStack, pBuffer, pPackedLight);
    }

}
