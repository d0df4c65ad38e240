/*
 * Runs at the end phase of each player tick and skips players whose level reports f_46443_; the
 * rest are cast to ServerPlayer. It first latches a persistent "Landed" flag and refills the
 * ActionCapability jump counts, both using TokyoGhoulUtils contact checks. When the player has the
 * ghoul effect and the persistent "SearchEnabled" flag is set, it sends that player a
 * GlowEntityPacket for each entity and other player in a cube around them. Last, it writes
 * "GhoulFace" into persistent data and sends a GhoulFaceSyncPacket to the player and everyone
 * tracking them.
 */
package com.github.draleren;

import com.github.draleren.capability.action.ActionCapability;
import com.github.draleren.network.common.GhoulFaceSyncPacket;
import com.github.draleren.network.common.GlowEntityPacket;
import com.github.draleren.network.common.PacketHandler;
import com.github.draleren.util.TokyoGhoulUtils;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

// 서버 스레드에서 작동되야하는 코드는 여기에
@Mod.EventBusSubscriber(modid = "tokyoghoulmod")
public class ServerModHandler {
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // The event fires in both START and END phases, so filtering to END runs the body once per
        // tick.
        if (event.phase != TickEvent.Phase.END) {return;}
        if (event.player.m_9236_().f_46443_) {return;}

        // The cast depends on the f_46443_ return above; a player reaching this point that is not
        // a ServerPlayer would throw ClassCastException.
        ServerPlayer player = (ServerPlayer) event.player;
        CompoundTag tag = player.getPersistentData();

        // Only set to true here, once any contact check passes; isOnWall counts for this flag but
        // not for the jump refill below.
        if (!tag.m_128471_("Landed")) {
            if (player.m_20096_() || player.m_20069_()
                    || player.m_20077_() || TokyoGhoulUtils.isOnWall(player)
                    || TokyoGhoulUtils.isOnEntity(player)) {
                tag.m_128379_("Landed", true);
            }
        }

        // On each tick where one of these checks holds, both maximum and remaining jumps are reset
        // to getMaxJump, so remaining jumps only run down while none hold.
        if (player.m_20096_() || player.m_20069_() || player.m_20077_() || TokyoGhoulUtils.isOnEntity(player)) {
            player.getCapability(ActionCapability.INSTANCE).ifPresent(cap -> {
                cap.setMaxJump(TokyoGhoulUtils.getMaxJump(player));
                cap.setRemainJump(TokyoGhoulUtils.getMaxJump(player));
            });
        }


        if (TokyoGhoulUtils.hasGhoulEffect(player)) {
            if(tag.m_128471_("SearchEnabled")) {
                // The box corners are the position plus (10,10,10) and plus (-10,-10,-10); a
                // player at (100,64,0) searches x 90–110, y 54–74, z -10–10.
                List<Entity> nearbyEntities = player.m_9236_().m_45933_(player, new AABB(
                        player.m_20182_().m_82549_(new Vec3(10, 10, 10)),
                        player.m_20182_().m_82549_(new Vec3(-10, -10, -10))
                ));

                for (Entity e : nearbyEntities) {
                    // Entities that are not a LivingEntity still get a glow packet, with isGhoul
                    // false.
                    boolean isGhoul = e instanceof LivingEntity livingEntity &&
                            TokyoGhoulUtils.hasGhoulEffect(livingEntity);
                    PacketHandler.INSTANCE.send(
                            PacketDistributor.PLAYER.with(() -> player),// 본인에게만 전송
                            new GlowEntityPacket(e.m_19879_(), true, isGhoul)
                    );
                }

                // A player found by both queries gets a packet from each loop.
                List<Player> players = player.m_9236_().m_45976_(
                        Player.class,
                        new AABB(
                                player.m_20182_().m_82549_(new Vec3(10, 10, 10)),
                                player.m_20182_().m_82549_(new Vec3(-10, -10, -10))
                        )
                );

                for (Player p : players) {
                    if (!p.m_7306_(player)) {  // 자기 자신 제외
                        boolean isGhoul = TokyoGhoulUtils.hasGhoulEffect(p);
                        PacketHandler.INSTANCE.send(
                                PacketDistributor.PLAYER.with(() -> player),  // 본인에게만 전송
                                new GlowEntityPacket(p.m_19879_(), true, isGhoul)
                        );
                    }
                }
            }
        }
        // Written and sent on every tick, even when the value has not changed.
        player.getPersistentData().m_128379_("GhoulFace", TokyoGhoulUtils.hasActiveGhoulEffect(player));
        PacketHandler.INSTANCE.send(
                PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> player),
                new GhoulFaceSyncPacket(player.m_19879_(), TokyoGhoulUtils.hasActiveGhoulEffect(player))
        );
    }
}
