/*
 * Builds, poses and draws a single arm that follows where the entity looks. createBodyLayer
 * defines a part named "arm" with a "sleeve" under it. The constructor fetches both from the baked
 * root by those names. m_6973_ turns head yaw and pitch into the arm's rotation, and m_7695_ draws
 * the arm nudged -0.15 on z between a pose-stack push and pop, so the shift does not reach later
 * draws.
 */
package com.github.draleren.client.model.common;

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

import org.jetbrains.annotations.NotNull;

public class ArmModel<T extends Entity> extends EntityModel<T> {
	private final ModelPart arm;
	private final ModelPart sleeve;
	public ArmModel(ModelPart root) {
		this.arm = root.m_171324_("arm");
		// The sleeve is looked up on the arm, not the root, because createBodyLayer adds it under
		// the arm. It uses the arm's box numbers grown by CubeDeformation 0.25, and as a child it
		// follows every rotation set on the arm.
		this.sleeve = this.arm.m_171324_("sleeve");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		PartDefinition righthand = partdefinition.m_171599_("arm", CubeListBuilder.m_171558_()
		.m_171514_(40, 16).m_171481_(-2.0F, -6.0F, -2.0F, 4.0F, 12.0F, 4.0F), PartPose.m_171423_(0.0F, 0.0F,
		0.0F, 0.0F, 0.0F, 0.0F));

		righthand.m_171599_("sleeve", CubeListBuilder.m_171558_()
		.m_171514_(40, 32).m_171488_(-2.0F, -6.0F, -2.0F, 4.0F, 12.0F, 4.0F,
		new CubeDeformation(0.25F)), PartPose.f_171404_);
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	@Override
	public void m_6973_(@NotNull T entity, float limbSwing, float limbSwingAmount, float ageInTicks,
						  float netHeadYaw, float headPitch) {
		this.arm.f_104204_ = -netHeadYaw * 0.017453292F;
		// Both inputs go from degrees to radians by 0.017453292, yaw is negated, and pitch gets a
		// quarter turn (π/2) added: headPitch 30 gives 1.5708 + 0.5236 = 2.0944.
		this.arm.f_104203_ = 1.5707963267948966F + headPitch * 0.017453292F;
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer buffer,
							   int packedLight, int packedOverlay, float r, float g, float b, float a) {
		poseStack.m_85836_();
		poseStack.m_85837_(0, 0, -0.15);
		this.arm.m_104301_(poseStack, buffer, packedLight, packedOverlay);
		poseStack.m_85849_();
	}
}
