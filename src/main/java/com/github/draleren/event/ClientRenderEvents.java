/*
 * Adds the mod's render layers when entity renderers are built, listening on the mod bus on the
 * client. Every living-entity renderer in the event's type map gets a ClientGlowLayer, and each
 * player skin renderer gets both a ClientGlowLayer and a PlayerGhoulFaceLayer.
 */
package com.github.draleren.event;

import com.github.draleren.client.layer.ClientGlowLayer;
import com.github.draleren.client.layer.PlayerGhoulFaceLayer;
import com.github.draleren.mixin.AddLayersAccessor;

import java.util.Map;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "tokyoghoulmod", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ClientRenderEvents {

    @SubscribeEvent
    public static void addLayers(EntityRenderersEvent.AddLayers event) {
        // The cast relies on the event implementing AddLayersAccessor; otherwise it throws
        // ClassCastException.
        AddLayersAccessor accessor = (AddLayersAccessor) event;
        Map<EntityType<?>, EntityRenderer<?>> renderers = accessor.getRenderers();

        renderers.forEach((type, renderer) ->{
            if (renderer instanceof LivingEntityRenderer<?, ?> livingRenderer){
                addGlowLayer(livingRenderer);
            }
        });

        // Player renderers are kept per skin and come from getSkins rather than the type map, so
        // they need this separate pass; a skin name with a null renderer is skipped.
        for (String skin : event.getSkins()) {
            PlayerRenderer renderer = event.getSkin(skin);
            if (renderer != null) {
                renderer.m_115326_(new ClientGlowLayer<>(renderer));
                renderer.m_115326_(new PlayerGhoulFaceLayer(renderer));
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static void addGlowLayer(LivingEntityRenderer renderer) {
        renderer.m_115326_(new ClientGlowLayer<>(renderer));
    }
}
