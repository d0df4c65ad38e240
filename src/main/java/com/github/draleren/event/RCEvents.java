/*
 * Manages RC data for players and AbstractGhoulEntity instances. It attaches the data, syncs it to
 * tracking players and on login, regenerates it over time and refills it when certain meats are
 * eaten. Server-side changes are pushed out through RCUtils.sync. Regeneration keeps a cooldown in
 * RCData, so the tick handler casts the capability to that class.
 */
package com.github.draleren.event;

import com.github.draleren.capability.rc.RCCapability;
import com.github.draleren.capability.rc.RCCapabilityProvider;
import com.github.draleren.capability.rc.RCData;
import com.github.draleren.entity.ghoul.AbstractGhoulEntity;
import com.github.draleren.init.ItemInit;
import com.github.draleren.network.common.PacketHandler;
import com.github.draleren.network.common.RCUpdatePacket;
import com.github.draleren.util.GhoulCapUtils;
import com.github.draleren.util.InvestigatorCapUtils;
import com.github.draleren.util.RCUtils;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber
public class RCEvents {
    @SubscribeEvent
    public static void attachCapabilities(AttachCapabilitiesEvent<Entity> event) {
        Entity entity = event.getObject();
        // Players get rc_data as well, so RC regeneration and the eating bonus apply to players as
        // well as ghoul mobs.
        if(entity instanceof Player || entity instanceof AbstractGhoulEntity) {
            event.addCapability(ResourceLocation.fromNamespaceAndPath("tokyoghoulmod","rc_data"), new RCCapabilityProvider());
        }
    }

    @SubscribeEvent
    public static void onStartTracking(PlayerEvent.StartTracking event) {
        Entity target = event.getTarget();
        if(target instanceof AbstractGhoulEntity ghoul) {
            if(event.getEntity() instanceof ServerPlayer player) {
                // The packet carries both current and max RC, so the tracking player receives the
                // full RC state in one message.
                ghoul.getCapability(RCCapability.INSTANCE).ifPresent(cap -> {
                    // Sync only to this player who started tracking
                    PacketHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player),
                            new RCUpdatePacket(ghoul.m_19879_(), cap.getRC(), cap.getMaxRC()));
                });
            }
        }
    }

    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        if(event.getEntity().m_9236_().f_46443_) return;
        LivingEntity ghoul = event.getEntity();

        ghoul.getCapability(RCCapability.INSTANCE).ifPresent(cap -> {
            // The cast means any capability implementation other than RCData fails here with a
            // ClassCastException.
            RCData data = (RCData) cap;

            // While the cooldown is positive it drops by one per call, and regeneration is skipped
            // for that call.
            if(data.getCooldown()>0) {
                data.setCooldown(data.getCooldown()-1);
                return;
            }

            // A gain needs f_19797_ to be a multiple of 30 and RC to be below max. The cooldown of
            // 20 that follows lasts 20 calls, so if f_19797_ rises by one per call it has run out
            // before the next multiple of 30. For example, a gain at 60 blocks regeneration until
            // 80, and the next gain comes at 90.
            if((ghoul.f_19797_%30)==0 && cap.getRC()<cap.getMaxRC()) {
                cap.addRC(1);
                data.setCooldown(20);
                RCUtils.sync(ghoul);
            }

        });
    }

    @SubscribeEvent
    public static void onEat(LivingEntityUseItemEvent.Finish event) {
        if(event.getEntity().m_9236_().f_46443_) return;

        // check if item is meat
        if(!(event.getItem().m_150930_(Items.f_42583_) || event.getItem().m_150930_(ItemInit.HUMAN_FLESH.get()) || event.getItem().m_150930_(ItemInit.COOKED_HUMAN_FLESH.get()) ||
                event.getItem().m_150930_(ItemInit.EVIL_HUMAN_FLESH.get()) || event.getItem().m_150930_(ItemInit.COOKED_EVIL_HUMAN_FLESH.get()) ||
                event.getItem().m_150930_(ItemInit.EVIL_HUMAN_FLESH_BLUE.get()) || event.getItem().m_150930_(ItemInit.COOKED_EVIL_HUMAN_FLESH_BLUE.get()) ||
                event.getItem().m_150930_(ItemInit.WITCH_FLESH.get()) || event.getItem().m_150930_(ItemInit.COOKED_WITCH_FLESH.get()))) {
            return;
        }

        LivingEntity entity = event.getEntity();

        // now we can add RC
        entity.getCapability(RCCapability.INSTANCE).ifPresent(cap -> {
            // Items.f_42583_ gives 50 RC and each flesh item gives 300; whether the total stops at
            // max depends on addRC.
            cap.addRC(event.getItem().m_150930_(Items.f_42583_) ? 50 : 300);

            RCUtils.sync(entity);
        });
    }

    @SubscribeEvent
    // Player joining server
    public static void onLoggedIn(PlayerEvent.PlayerLoggedInEvent e) {
        if(e.getEntity() instanceof ServerPlayer player) {
            // All three kinds of data are synced on login, so the client has RC, ghoul and
            // investigator values from the start.
            RCUtils.sync(e.getEntity());
            GhoulCapUtils.sync(e.getEntity());
            InvestigatorCapUtils.sync(e.getEntity());
        }
    }
}
