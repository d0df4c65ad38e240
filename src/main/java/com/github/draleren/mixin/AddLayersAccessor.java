/*
 * Mixin accessor that exposes the renderers map inside Forge's AddLayers event. Code holding that
 * event can then read its entity-type-to-renderer entries directly.
 */
package com.github.draleren.mixin;

import java.util.Map;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.client.event.EntityRenderersEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(EntityRenderersEvent.AddLayers.class)
public interface AddLayersAccessor {
    @Accessor("renderers")
    Map<EntityType<?>, EntityRenderer<?>> getRenderers();
}
