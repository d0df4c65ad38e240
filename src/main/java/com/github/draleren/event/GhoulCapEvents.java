/*
 * Attaches a ghoul data capability to players and ghoul mobs, and sends a ghoul mob's data to each
 * player that starts tracking it. It also turns eating certain items into ghoul experience. The
 * capability attached here is what the other two handlers read, and entities without it are
 * skipped by their ifPresent calls. Experience changes are pushed out through GhoulCapUtils.sync.
 * A level gain also recomputes and refills the entity's RC pool through RCUtils.
 */
package com.github.draleren.event;

import com.github.draleren.capability.ghoul.GhoulCapability;
import com.github.draleren.capability.ghoul.GhoulCapabilityProvider;
import com.github.draleren.capability.rc.RCCapability;
import com.github.draleren.entity.ghoul.AbstractGhoulEntity;
import com.github.draleren.init.ItemInit;
import com.github.draleren.network.common.GhoulCapUpdatePacket;
import com.github.draleren.network.common.PacketHandler;
import com.github.draleren.util.GhoulCapUtils;
import com.github.draleren.util.RCUtils;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

/**
 * With no bus given, this subscriber listens on the Forge game event bus, where entity, player and
 * item-use events fire.
 */
@Mod.EventBusSubscriber
public class GhoulCapEvents {

    @SubscribeEvent
    public static void attachCapabilities(AttachCapabilitiesEvent<Entity> event) {
        Entity entity = event.getObject();
        if (entity instanceof Player || entity instanceof AbstractGhoulEntity) {
            // Each qualifying entity gets its own provider, so ghoul data is not shared between
            // entities; all other entity types get none.
            event.addCapability(ResourceLocation.fromNamespaceAndPath("tokyoghoulmod", "ghoul_data"), new GhoulCapabilityProvider());
        }
    }

    @SubscribeEvent
    public static void onStartTracking(PlayerEvent.StartTracking event) {
        // When a server player starts tracking a ghoul mob, the mob's whole capability is sent to
        // that one player, keyed by the mob's m_19879_ value. A client that comes into range
        // therefore receives data set before it was watching.
        if (event.getTarget() instanceof AbstractGhoulEntity ghoul) {
            if (event.getEntity() instanceof ServerPlayer player) {
                ghoul.getCapability(GhoulCapability.INSTANCE).ifPresent(cap ->
                        PacketHandler.INSTANCE.send(
                                PacketDistributor.PLAYER.with(() -> player),
                                new GhoulCapUpdatePacket(ghoul.m_19879_(), cap)
                        )
                );
            }
        }
    }

    // Eating kakuhou or RC cells grants ghoul experience
    @SubscribeEvent
    public static void onEat(LivingEntityUseItemEvent.Finish event) {
        // Returns at once when the level's f_46443_ flag is true, so experience is added and
        // synced only when that flag is false.
        if (event.getEntity().m_9236_().f_46443_) return;

        LivingEntity entity = event.getEntity();
        entity.getCapability(GhoulCapability.INSTANCE).ifPresent(cap -> {
            // An item matching none of the branches leaves exp at 0, yet addExp(0) and the sync
            // below still run for it.
            int exp = 0;

            // The chain stops at the first registered item the eaten stack matches through
            // m_150930_. Kakuhou ranks give experience from 1 for C up to 500 for SSS.
            if (event.getItem().m_150930_(ItemInit.KAKUHOU_C.get())) {
                exp = 1; // C Rank
            } else if (event.getItem().m_150930_(ItemInit.KAKUHOU_B.get())) {
                exp = 5; // B Rank
            } else if (event.getItem().m_150930_(ItemInit.KAKUHOU_A.get())) {
                exp = 20; // A Rank
            } else if (event.getItem().m_150930_(ItemInit.KAKUHOU_S.get())) {
                exp = 50; // S Rank
            } else if (event.getItem().m_150930_(ItemInit.KAKUHOU_SS.get())) {
                exp = 100; // SS Rank
            } else if (event.getItem().m_150930_(ItemInit.KAKUHOU_SSS.get())) {
                exp = 500; // SSS Rank
            } else if (event.getItem().m_150930_(ItemInit.RED_UKAKU_RC_CELL.get())
                    || event.getItem().m_150930_(ItemInit.ORANGE_UKAKU_RC_CELL.get())
                    || event.getItem().m_150930_(ItemInit.BLACK_UKAKU_RC_CELL.get())
                    || event.getItem().m_150930_(ItemInit.RED_KOUKAKU_RC_CELL.get())
                    || event.getItem().m_150930_(ItemInit.PURPLE_KOUKAKU_RC_CELL.get())
                    || event.getItem().m_150930_(ItemInit.RED_RINKAKU_RC_CELL.get())
                    || event.getItem().m_150930_(ItemInit.BLUE_BIKAKU_RC_CELL.get())) {
                // Cell tiers triple in value: a plain cell gives 5, a compressed_3 cell 15 and a
                // compressed_9 cell 45. The value is the same for every colour and RC kind.
                exp = 5;
            } else if (event.getItem().m_150930_(ItemInit.COMPRESSED_3_RED_UKAKU_RC_CELL.get())
                    || event.getItem().m_150930_(ItemInit.COMPRESSED_3_ORANGE_UKAKU_RC_CELL.get())
                    || event.getItem().m_150930_(ItemInit.COMPRESSED_3_BLACK_UKAKU_RC_CELL.get())
                    || event.getItem().m_150930_(ItemInit.COMPRESSED_3_RED_KOUKAKU_RC_CELL.get())
                    || event.getItem().m_150930_(ItemInit.COMPRESSED_3_PURPLE_KOUKAKU_RC_CELL.get())
                    || event.getItem().m_150930_(ItemInit.COMPRESSED_3_RED_RINKAKU_RC_CELL.get())
                    || event.getItem().m_150930_(ItemInit.COMPRESSED_3_BLUE_BIKAKU_RC_CELL.get())) {
                exp = 15;
            } else if (event.getItem().m_150930_(ItemInit.COMPRESSED_9_RED_UKAKU_RC_CELL.get())
                    || event.getItem().m_150930_(ItemInit.COMPRESSED_9_ORANGE_UKAKU_RC_CELL.get())
                    || event.getItem().m_150930_(ItemInit.COMPRESSED_9_BLACK_UKAKU_RC_CELL.get())
                    || event.getItem().m_150930_(ItemInit.COMPRESSED_9_RED_KOUKAKU_RC_CELL.get())
                    || event.getItem().m_150930_(ItemInit.COMPRESSED_9_PURPLE_KOUKAKU_RC_CELL.get())
                    || event.getItem().m_150930_(ItemInit.COMPRESSED_9_RED_RINKAKU_RC_CELL.get())
                    || event.getItem().m_150930_(ItemInit.COMPRESSED_9_BLUE_BIKAKU_RC_CELL.get())) {
                exp = 45;
            }

            // The level is read before addExp so a rise can be detected afterward; a jump of
            // several levels still triggers just one message and one refill.
            int prevLevel = cap.getLevel();
            cap.addExp(exp);
            // Syncs after every eaten item, with or without a level gain, so clients see the new
            // experience total.
            GhoulCapUtils.sync(entity);

            if (cap.getLevel() > prevLevel) {
                if (entity instanceof Player player) {
                    // Only players get the level-up message; other entities with the capability
                    // skip it but still receive the RC refill below.
                    player.m_5661_(Component.m_237113_("Level Up"), true);
                }
                entity.getCapability(RCCapability.INSTANCE).ifPresent(cap2 -> {
                    // The new maximum is set before the current value, so the refill reaches the
                    // new ceiling. An entity without the RC capability skips this block entirely.
                    cap2.setMaxRC(RCUtils.getMaxRC(entity));
                    cap2.setRC(cap2.getMaxRC());
                    RCUtils.sync(entity);
                });
            }
        });
    }
}
