/*
 * Pushes an entity's action-capability state from the server to clients as an ActionUpdatePacket
 * tagged with the entity's m_19879_ value. Nothing is sent when the level's f_46443_ flag is set
 * or when the entity lacks the capability.
 */
package com.github.draleren.util;

import com.github.draleren.capability.action.ActionCapability;
import com.github.draleren.network.common.ActionUpdatePacket;
import com.github.draleren.network.common.PacketHandler;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.PacketDistributor;

public class ActionUtils {

    public static void sync(Entity entity) {
        if (entity.m_9236_().f_46443_) return;

        entity.getCapability(ActionCapability.INSTANCE).ifPresent(data -> {
            ActionUpdatePacket packet = new ActionUpdatePacket(entity.m_19879_(), data);
            if (entity instanceof ServerPlayer player) {
                // A player's own state goes only to that player's client. Any other entity's state
                // goes to every client tracking it.
                PacketHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), packet);
            } else {
                PacketHandler.INSTANCE.send(PacketDistributor.TRACKING_ENTITY.with(() -> entity), packet);
            }
        });
    }
}
