/*
 * Applies received capability values on the client. Each method finds the entity by id in the
 * current client world and writes the values into the matching capability. When there is no world,
 * no entity, or no such capability, it does nothing.
 */
package com.github.draleren.network.common;

import com.github.draleren.capability.ghoul.GhoulCapability;
import com.github.draleren.capability.ghoul.GhoulState;
import com.github.draleren.capability.inv.InvestigatorCapability;
import com.github.draleren.capability.rc.RCCapability;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkEvent;

public class ClientCapHandler {

    public static void rcHandle(Supplier<NetworkEvent.Context> ctx, int entityId, int rc, int maxRc) {
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        if (level == null) return;

        Entity entity = level.m_6815_(entityId);
        if (entity == null) return;

        entity.getCapability(RCCapability.INSTANCE).ifPresent(rcData -> {
            // The maximum is set before the current RC value.
            rcData.setMaxRC(maxRc);
            rcData.setRC(rc);
        });
    }

    public static void ghoulHandle(Supplier<NetworkEvent.Context> ctx, int entityId, int exp, GhoulState state) {
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        if (level == null) return;

        Entity entity = level.m_6815_(entityId);
        if (entity == null) return;

        entity.getCapability(GhoulCapability.INSTANCE).ifPresent(ghoulData -> {
            ghoulData.setExp(exp);
            ghoulData.setCurrentState(state);
        });
    }

    public static void investigatorHandle(Supplier<NetworkEvent.Context> ctx, int entityId, int exp) {
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        if (level == null) return;

        Entity entity = level.m_6815_(entityId);
        if (entity == null) return;

        entity.getCapability(InvestigatorCapability.INSTANCE).ifPresent(data -> {
            data.setExp(exp);
        });
    }

}
