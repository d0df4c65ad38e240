/*
 * Sends an entity's ghoul-capability data from the server to clients as a GhoulCapUpdatePacket
 * tagged with the entity's m_19879_ value. It returns early when the level's f_46443_ flag is set,
 * and it sends nothing if the entity has no ghoul capability.
 */
package com.github.draleren.util;

import com.github.draleren.capability.ghoul.GhoulCapability;
import com.github.draleren.network.common.GhoulCapUpdatePacket;
import com.github.draleren.network.common.PacketHandler;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.PacketDistributor;

public class GhoulCapUtils {
    public static void sync(Entity entity) {
        if (entity.m_9236_().f_46443_) return;

        entity.getCapability(GhoulCapability.INSTANCE).ifPresent(data -> {
            GhoulCapUpdatePacket packet = new GhoulCapUpdatePacket(entity.m_19879_(), data);
            if (entity instanceof ServerPlayer player) {
                // A player receives only their own data. For any other entity, the packet goes to
                // every client tracking it.
                PacketHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), packet);
            } else {
                PacketHandler.INSTANCE.send(PacketDistributor.TRACKING_ENTITY.with(() -> entity), packet);
            }
        });
    }
}
