/*
 * Sends an entity's investigator-capability data from the server to clients as an
 * InvestigatorCapUpdatePacket tagged with the entity's m_19879_ value. Nothing is sent when the
 * level's f_46443_ flag is set or when the entity does not have the investigator capability.
 */
package com.github.draleren.util;

import com.github.draleren.capability.inv.InvestigatorCapability;
import com.github.draleren.network.common.InvestigatorCapUpdatePacket;
import com.github.draleren.network.common.PacketHandler;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.PacketDistributor;

public class InvestigatorCapUtils {
    public static void sync(Entity entity) {
        if (entity.m_9236_().f_46443_) return;

        entity.getCapability(InvestigatorCapability.INSTANCE).ifPresent(data -> {
            InvestigatorCapUpdatePacket packet = new InvestigatorCapUpdatePacket(entity.m_19879_(), data);
            if (entity instanceof ServerPlayer player) {
                // A player's data goes only to that player's own client. Every other entity's data
                // goes to all clients currently tracking that entity.
                PacketHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), packet);
            } else {
                PacketHandler.INSTANCE.send(PacketDistributor.TRACKING_ENTITY.with(() -> entity), packet);
            }
        });
    }
}
