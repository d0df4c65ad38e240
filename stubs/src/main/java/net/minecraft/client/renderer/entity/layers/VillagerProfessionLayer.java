// Plain stand-in for Minecraft: VillagerProfessionLayer, the least the mod's calls need.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.VillagerHeadModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.npc.VillagerData;
import net.minecraft.world.entity.npc.VillagerDataHolder;

/**
 * Draws the villager type's clothes and, with a profession, the profession's clothes and the level
 * badge, from "textures/entity/<path>/type|profession|profession_level/<name>.png".
 */
public class VillagerProfessionLayer<T extends LivingEntity & VillagerDataHolder, M extends EntityModel<T> & VillagerHeadModel> extends RenderLayer<T, M> {
    private static final String[] LEVELS = {"stone", "iron", "gold", "emerald", "diamond"};
    private final String path;

    /**
     * The resource manager is ignored, so no hat metadata is read; the game's layer uses it to
     * decide whether the villager model's hat is shown.
     */
    public VillagerProfessionLayer(RenderLayerParent<T, M> parent, ResourceManager resourceManager, String path) {
        super(parent);
        this.path = path;
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T entity, float limbSwing,
                        float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        if (entity.m_20145_()) {
            return;
        }
        VillagerData data = entity.m_7141_();
        M model = m_117386_();
        m_117376_(model, texture("type", String.valueOf(data.m_35560_())), poseStack, buffer, packedLight, entity, 1.0F, 1.0F, 1.0F);
        String profession = String.valueOf(data.m_35571_());
        if (!profession.equals("none") && !entity.m_6162_()) {
            m_117376_(model, texture("profession", profession), poseStack, buffer, packedLight, entity, 1.0F, 1.0F, 1.0F);
            if (!profession.equals("nitwit")) {
                int level = Math.max(1, Math.min(LEVELS.length, data.m_35576_()));
                m_117376_(model, texture("profession_level", LEVELS[level - 1]), poseStack, buffer, packedLight, entity, 1.0F, 1.0F, 1.0F);
            }
        }
    }

    private ResourceLocation texture(String kind, String name) {
        int colon = name.indexOf(':');
        String plain = colon >= 0 ? name.substring(colon + 1) : name;
        // The texture is always placed in the "minecraft" namespace and any namespace in the name
        // is dropped, whereas the game keeps the namespace of the type or profession key.
        return ResourceLocation.fromNamespaceAndPath("minecraft", "textures/entity/" + path + "/" + kind + "/" + plain + ".png");
    }
}
