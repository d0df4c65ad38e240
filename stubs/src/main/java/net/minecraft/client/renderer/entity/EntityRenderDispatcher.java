// Plain stand-in for Minecraft: EntityRenderDispatcher, the least the mod's calls need.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Map;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;

/** Finds each entity's renderer and draws entities at a camera-relative position. */
public class EntityRenderDispatcher {
    private Map<EntityType<?>, EntityRenderer<?>> renderers = Map.of();
    private Map<String, EntityRenderer<? extends Player>> playerRenderers = Map.of();

    /** Host: the renderers made on resource load. */
    public void setRenderers(Map<EntityType<?>, EntityRenderer<?>> renderers, Map<String, EntityRenderer<? extends Player>> playerRenderers) {
        this.renderers = renderers;
        this.playerRenderers = playerRenderers;
    }

    public Map<EntityType<?>, EntityRenderer<?>> renderers() {
        return renderers;
    }

    public Map<String, EntityRenderer<? extends Player>> playerRenderers() {
        return playerRenderers;
    }

    /** getRenderer: a player's by its skin model, any other by its type (null when none). */
    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<T> m_114382_(T entity) {
        if (entity instanceof AbstractClientPlayer player) {
            EntityRenderer<? extends Player> renderer = playerRenderers.get(player.m_108564_());
            return (EntityRenderer<T>) (renderer != null ? renderer : playerRenderers.get("default"));
        }
        return (EntityRenderer<T>) renderers.get(entity.m_6095_());
    }

    /** render: draws the entity with its renderer, moved by (x, y, z) from the camera. */
    public <E extends Entity> void render(E entity, double x, double y, double z, float yaw, float partialTick,
                                          PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        EntityRenderer<E> renderer = m_114382_(entity);
        if (renderer == null) {
            throw new IllegalStateException("No renderer for " + entity.m_6095_());
        }
        poseStack.m_85836_();
        poseStack.m_85837_(x, y, z);
        renderer.m_7392_(entity, yaw, partialTick, poseStack, buffer, packedLight);
        poseStack.m_85849_();
    }
}
