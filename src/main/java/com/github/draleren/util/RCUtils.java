/*
 * Deducts RC through RCCapability, then sync sends an RCUpdatePacket with the entity id and its
 * current and maximum RC. getMaxRC derives the cap from a ghoul effect and the GhoulCapability
 * level.
 */
package com.github.draleren.util;

import com.github.draleren.capability.ghoul.GhoulCapability;
import com.github.draleren.capability.rc.RCCapability;
import com.github.draleren.effect.GhoulEffect;
import com.github.draleren.network.common.PacketHandler;
import com.github.draleren.network.common.RCUpdatePacket;

import java.util.Collection;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.network.PacketDistributor;

public class RCUtils {
    public static void sync(Entity entity) {
        // Nothing is sent when the f_46443_ flag of the entity's m_9236_ is true.
        if (entity.m_9236_().f_46443_) return;

        entity.getCapability(RCCapability.INSTANCE).ifPresent(cap -> {
            RCUpdatePacket packet = new RCUpdatePacket(entity.m_19879_(), cap.getRC(), cap.getMaxRC());
            // A server player receives the packet directly; for any other entity, the update goes
            // to the players tracking it.
            if (entity instanceof ServerPlayer player) {
                PacketHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), packet);
            }else{
                PacketHandler.INSTANCE.send(PacketDistributor.TRACKING_ENTITY.with(() -> entity), packet);
            }
        });
    }
    public static void consumeRC(LivingEntity entity){
        consumeRC(entity,1);
    }
    public static void consumeRC(LivingEntity entity,int rc){
        if(entity.m_9236_().f_46443_) return;
        entity.getCapability(RCCapability.INSTANCE).map((cap)->{
            // The deduction is all or nothing: with 3 RC and rc 5, nothing changes and no packet
            // is sent; with 5 and 5, RC drops to 0 and is synced.
            if(cap.getRC()<rc){
                return false;
            }else{
                cap.addRC(-rc);
                sync(entity);
                return true;
            }
        });
    }
    public static int getMaxRC(LivingEntity ghoul){
        Collection<MobEffectInstance> ghoulEffects = TokyoGhoulUtils.getGhoulEffect(ghoul);
        for(MobEffectInstance effectInstance:ghoulEffects){
            // Only the first GhoulEffect found counts. Its getMaxRC is scaled by level/10 and
            // truncated, so a max of 20 at level 15 gives 30; a missing GhoulCapability gives 0.
            if(effectInstance.m_19544_() instanceof GhoulEffect gEffect){
                return (int) (gEffect.getMaxRC()*ghoul.getCapability(GhoulCapability.INSTANCE).map(data-> data.getLevel()/10D).orElse(0D));
            }
        }
        return 0;
    }
}
