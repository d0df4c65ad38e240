/*
 * Draws a four-box shape as one part named "bone" that turns with the entity's head.
 * createBodyLayer defines the part, and the constructor fetches it by that name. m_6973_ rotates
 * it from head yaw and pitch, and m_7695_ draws it with the caller's pose, light, overlay and
 * colour.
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

public class SwordMiddleKaguneModel<T extends Entity> extends EntityModel<T> {
	private final ModelPart bone;
	public SwordMiddleKaguneModel(ModelPart root) {
		this.bone = root.m_171324_("bone");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// This follows the same pose pattern as SpiralKaguneMModel, but the part is offset 5.0 on
		// y with the -3.1416 half turn on the last rotation argument. The layer is built at 32, 32
		// rather than 64, 64.
		partdefinition.m_171599_("bone", CubeListBuilder.m_171558_().m_171514_(0, 0)
		.m_171488_(4.0F, -4.0F, -5.0F, 1.0F, 7.0F, 6.0F, new CubeDeformation(0.0F))
		.m_171514_(8, 7).m_171488_(3.0F, -4.0F, -5.0F, 1.0F, 6.0F, 6.0F, new CubeDeformation(0.0F))
		.m_171514_(16, 0).m_171488_(3.0F, -4.0F, 1.0F, 1.0F, 5.0F, 4.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 15).m_171488_(4.0F, -4.0F, 1.0F, 1.0F, 6.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 5.0F, 0.0F, 0.0F, 0.0F, -3.1416F));
		return LayerDefinition.m_171565_(meshdefinition, 32, 32);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Pitch is negated and both angles go from degrees to radians: headPitch -10 gives 0.1745
		// and netHeadYaw 90 gives 1.5708.
		this.bone.f_104203_ = -headPitch * 0.017453292F;
		this.bone.f_104204_ = netHeadYaw * 0.017453292F;
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		bone.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
