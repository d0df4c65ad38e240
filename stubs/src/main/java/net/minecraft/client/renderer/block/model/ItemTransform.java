// Plain stand-in for Minecraft: ItemTransform, the least the mod's calls need.
package net.minecraft.client.renderer.block.model;

import com.mojang.blaze3d.vertex.PoseStack;

import org.joml.Quaternionf;
import org.joml.Vector3f;

/** A model's display transform for one context: rotation in degrees, translation in blocks, scale. */
public class ItemTransform {
    /** NO_TRANSFORM */
    public static final ItemTransform f_111754_ = new ItemTransform(new Vector3f(), new Vector3f(), new Vector3f(1, 1, 1));

    public final Vector3f f_111755_;
    public final Vector3f f_111756_;
    public final Vector3f f_111757_;

    public ItemTransform(Vector3f rotation, Vector3f translation, Vector3f scale) {
        f_111755_ = rotation;
        f_111756_ = translation;
        f_111757_ = scale;
    }

    /** apply: mirrored on x for the left hand. */
    public void m_111763_(boolean leftHand, PoseStack poseStack) {
        if (this == f_111754_) {
            return;
        }
        float flip = leftHand ? -1.0F : 1.0F;
        float d = (float) Math.PI / 180F;
        poseStack.m_252880_(flip * f_111756_.x(), f_111756_.y(), f_111756_.z());
        poseStack.m_252781_(new Quaternionf().rotationXYZ(f_111755_.x() * d, flip * f_111755_.y() * d, flip * f_111755_.z() * d));
        poseStack.m_85841_(f_111757_.x(), f_111757_.y(), f_111757_.z());
    }
}
