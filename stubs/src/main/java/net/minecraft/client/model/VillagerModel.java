// Plain stand-in for Minecraft: VillagerModel, the least the mod's calls need.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.Entity;

/** Villager shape: big head with hat and nose, robe, folded arms, two legs. */
public class VillagerModel<T extends Entity> extends EntityModel<T> implements HeadedModel, VillagerHeadModel {
    private static final float DEG = (float) Math.PI / 180F;

    private final ModelPart root;
    /** head */
    private final ModelPart f_104036_;
    private final ModelPart hat;
    private final ModelPart hatRim;
    private final ModelPart rightLeg;
    private final ModelPart leftLeg;

    public VillagerModel(ModelPart root) {
        this.root = root;
        f_104036_ = root.m_171324_("head");
        hat = f_104036_.m_171324_("hat");
        hatRim = hat.m_171324_("hat_rim");
        rightLeg = root.m_171324_("right_leg");
        leftLeg = root.m_171324_("left_leg");
    }

    /** createBodyModel (64x64 texture) */
    public static MeshDefinition m_171052_() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        PartDefinition head = root.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0)
                .m_171481_(-4.0F, -10.0F, -4.0F, 8.0F, 10.0F, 8.0F), PartPose.f_171404_);
        PartDefinition hat = head.m_171599_("hat", CubeListBuilder.m_171558_().m_171514_(32, 0)
                .m_171488_(-4.0F, -10.0F, -4.0F, 8.0F, 10.0F, 8.0F, new CubeDeformation(0.51F)), PartPose.f_171404_);
        hat.m_171599_("hat_rim", CubeListBuilder.m_171558_().m_171514_(30, 47)
                .m_171481_(-8.0F, -8.0F, -6.0F, 16.0F, 16.0F, 1.0F), PartPose.m_171430_(-(float) Math.PI / 2F, 0.0F, 0.0F));
        head.m_171599_("nose", CubeListBuilder.m_171558_().m_171514_(24, 0)
                .m_171481_(-1.0F, -1.0F, -6.0F, 2.0F, 4.0F, 2.0F), PartPose.m_171419_(0.0F, -2.0F, 0.0F));
        PartDefinition body = root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(16, 20)
                .m_171481_(-4.0F, 0.0F, -3.0F, 8.0F, 12.0F, 6.0F), PartPose.f_171404_);
        body.m_171599_("jacket", CubeListBuilder.m_171558_().m_171514_(0, 38)
                .m_171488_(-4.0F, 0.0F, -3.0F, 8.0F, 20.0F, 6.0F, new CubeDeformation(0.5F)), PartPose.f_171404_);
        root.m_171599_("arms", CubeListBuilder.m_171558_().m_171514_(44, 22).m_171481_(-8.0F, -2.0F, -2.0F, 4.0F, 8.0F, 4.0F)
                .m_171514_(44, 22).m_171480_().m_171481_(4.0F, -2.0F, -2.0F, 4.0F, 8.0F, 4.0F)
                .m_171514_(40, 38).m_171555_(false).m_171481_(-4.0F, 2.0F, -2.0F, 8.0F, 4.0F, 4.0F),
                PartPose.m_171423_(0.0F, 3.0F, -1.0F, -0.75F, 0.0F, 0.0F));
        root.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(0, 22)
                .m_171481_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F), PartPose.m_171419_(-2.0F, 12.0F, 0.0F));
        root.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(0, 22).m_171480_()
                .m_171481_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F), PartPose.m_171419_(2.0F, 12.0F, 0.0F));
        return mesh;
    }

    /** root */
    public ModelPart m_142109_() {
        return root;
    }

    /**
     * Minecraft shakes and tilts the head of an unhappy villager. This stub poses only head turn
     * and leg swing, and never sets or resets the head's roll.
     */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        f_104036_.f_104204_ = netHeadYaw * DEG;
        f_104036_.f_104203_ = headPitch * DEG;
        float swing = limbSwing * 0.6662F;
        rightLeg.f_104203_ = (float) Math.cos(swing) * 1.4F * limbSwingAmount * 0.5F;
        leftLeg.f_104203_ = (float) Math.cos(swing + Math.PI) * 1.4F * limbSwingAmount * 0.5F;
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float r, float g, float b, float a) {
        root.m_104306_(poseStack, consumer, light, overlay, r, g, b, a);
    }

    @Override
    public ModelPart m_5585_() {
        return f_104036_;
    }

    @Override
    public void m_7491_(boolean visible) {
        f_104036_.f_104207_ = visible;
        hat.f_104207_ = visible;
        hatRim.f_104207_ = visible;
    }
}
