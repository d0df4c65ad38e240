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

/**
 * Last sword piece: its entities are 0.625 wide and high (10 pixels). The blade narrows in
 * three steps to the point.
 */
public class SwordTipKaguneModel<T extends Entity> extends EntityModel<T> {
	private final ModelPart bone;
	public SwordTipKaguneModel(ModelPart root) {
		this.bone = root.m_171324_("bone");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Pivot at y 5.0, half the entity's 10 pixels, so the boxes fill its box from the ground up;
		// turned a half turn about z like the other kagune parts.
		partdefinition.m_171599_("bone", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(3.0F, -4.0F, -5.0F, 2.0F, 7.0F, 4.0F, new CubeDeformation(0.0F))
		.m_171514_(12, 0).m_171488_(3.0F, -3.0F, -1.0F, 2.0F, 5.0F, 3.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 11).m_171488_(3.0F, -2.0F, 2.0F, 2.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 5.0F, 0.0F, 0.0F, 0.0F, -3.1416F));
		// The first box, 2x7x4 at (0,0), spans 2*(2+4)=12 by 4+7=11 texels, so (0,11) starts below it.
		return LayerDefinition.m_171565_(meshdefinition, 32, 32);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Degrees to radians with pitch negated, as in SpiralKaguneMModel.
		this.bone.f_104203_ = -headPitch * 0.017453292F;
		this.bone.f_104204_ = netHeadYaw * 0.017453292F;
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		bone.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
