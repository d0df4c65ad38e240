/*
 * Draws a seventeen-box shape as one part named "bone" that turns with the entity's head.
 * createBodyLayer stacks all the boxes on that part, and the constructor fetches it by the same
 * name. Each frame, m_6973_ sets its rotation from head yaw and pitch, and m_7695_ draws it with
 * the caller's pose, light, overlay and colour unchanged.
 */
package com.github.draleren.client.model.kagune;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.Entity;

public class SpiralKaguneMModel<T extends Entity> extends EntityModel<T> {
	private final ModelPart bone;
	public SpiralKaguneMModel(ModelPart root) {
		this.bone = root.m_171324_("bone");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// All boxes share one part, so they move as a block. The part is offset 4.5 on y, and its
		// last rotation argument is -3.1416, about a half turn. m_6973_ assigns only f_104203_ and
		// f_104204_, so this baked half turn is not overwritten each frame.
		partdefinition.m_171599_("bone", CubeListBuilder.m_171558_().m_171514_(24, 2).m_171488_(3.5F, -0.5F, 1.0F, 1.0F, 3.0F, 4.0F, new CubeDeformation(0.0F))
		.m_171514_(12, 23).m_171488_(3.5F, -2.5F, -7.0F, 1.0F, 3.0F, 4.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 10).m_171488_(-4.5F, -2.5F, -3.0F, 1.0F, 5.0F, 4.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 28).m_171488_(2.5F, 2.5F, 0.0F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 22).m_171488_(2.5F, 1.5F, 0.0F, 1.0F, 1.0F, 5.0F, new CubeDeformation(0.0F))
		.m_171514_(19, 18).m_171488_(1.5F, 2.5F, -1.0F, 1.0F, 1.0F, 5.0F, new CubeDeformation(0.0F))
		.m_171514_(19, 12).m_171488_(-2.5F, 2.5F, -2.0F, 1.0F, 1.0F, 5.0F, new CubeDeformation(0.0F))
		.m_171514_(12, 17).m_171488_(-3.5F, 1.5F, -3.0F, 1.0F, 1.0F, 5.0F, new CubeDeformation(0.0F))
		.m_171514_(17, 6).m_171488_(-3.5F, -2.5F, -4.0F, 1.0F, 1.0F, 5.0F, new CubeDeformation(0.0F))
		.m_171514_(5, 16).m_171488_(-2.5F, -3.5F, -5.0F, 1.0F, 1.0F, 5.0F, new CubeDeformation(0.0F))
		.m_171514_(14, 0).m_171488_(1.5F, -3.5F, -6.0F, 1.0F, 1.0F, 5.0F, new CubeDeformation(0.0F))
		.m_171514_(10, 10).m_171488_(2.5F, -2.5F, -7.0F, 1.0F, 1.0F, 5.0F, new CubeDeformation(0.0F))
		.m_171514_(26, 18).m_171488_(-3.5F, 2.5F, -2.0F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F))
		.m_171514_(26, 9).m_171488_(-3.5F, -3.5F, -4.0F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F))
		.m_171514_(22, 24).m_171488_(2.5F, -3.5F, -6.0F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 5).m_171488_(-2.5F, 3.5F, -1.0F, 5.0F, 1.0F, 4.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 0).m_171488_(-2.5F, -4.5F, -5.0F, 5.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 4.5F, 0.0F, 0.0F, 0.0F, -3.1416F));
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Both angles go from degrees to radians by 0.017453292, with pitch negated: headPitch 20
		// gives -0.349 and netHeadYaw 45 gives 0.785. Unlike ArmModel, yaw is not negated and
		// pitch gets no quarter-turn offset.
		this.bone.f_104203_ = -headPitch * 0.017453292F;
		this.bone.f_104204_ = netHeadYaw * 0.017453292F;
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Unlike ArmModel, the colour arguments are passed on and no extra offset is pushed before
		// drawing.
		bone.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
