// Plain stand-in for Minecraft: HumanoidMobRenderer, the least the mod's calls need.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.entity.layers.CustomHeadLayer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.world.entity.Mob;

/** A mob drawn with a humanoid model; it wears head items and shows what it holds. */
public abstract class HumanoidMobRenderer<T extends Mob, M extends HumanoidModel<T>> extends MobRenderer<T, M> {
    public HumanoidMobRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context, model, shadowRadius);
        m_115326_(new CustomHeadLayer<>(this, context.m_174027_(), context.m_234598_()));
        m_115326_(new ItemInHandLayer<>(this, context.m_234598_()));
    }
}
