/*
 * Drives the per-entity action system from Forge events. Players, ghouls and investigators get an
 * action-data capability. On the server, each living tick advances whichever action that
 * capability marks as current. Normal and special attacks are routed by the entity's active ghoul
 * effect to per-effect routines in the action-utility classes, and villager ghouls go to their own
 * variants. The remaining action-lock count is passed down as the attack's tick. After each tick
 * the capability is synced, and a tracking hook pushes a ghoul's state to each player who begins
 * seeing it.
 */
package com.github.draleren.event;

import com.github.draleren.capability.action.ActionCapability;
import com.github.draleren.capability.action.ActionCapabilityProvider;
import com.github.draleren.capability.action.CooldownType;
import com.github.draleren.capability.action.GhoulAction;
import com.github.draleren.capability.action.IActionData;
import com.github.draleren.capability.action.KanekiActionUtils;
import com.github.draleren.capability.action.KirishimaActionUtils;
import com.github.draleren.capability.action.NishioActionUtils;
import com.github.draleren.capability.action.TsukiyamaActionUtils;
import com.github.draleren.effect.GhoulEffect;
import com.github.draleren.entity.ghoul.AbstractGhoulEntity;
import com.github.draleren.entity.ghoul.villager.AbstractVillagerGhoulEntity;
import com.github.draleren.entity.investigator.AbstractInvestigatorEntity;
import com.github.draleren.init.EffectInit;
import com.github.draleren.network.common.ActionUpdatePacket;
import com.github.draleren.network.common.PacketHandler;
import com.github.draleren.util.ActionUtils;
import com.github.draleren.util.TokyoGhoulUtils;

import java.util.Collection;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber
public class ActionEvents {

    /**
     * Attaches one provider under the tokyoghoulmod:action_data key to players, ghouls and
     * investigators only. Every other entity has no capability, so each
     * getCapability(...).ifPresent in this class skips it without doing anything.
     */
    @SubscribeEvent
    public static void attachCapabilities(AttachCapabilitiesEvent<Entity> event) {
        Entity entity = event.getObject();

        if (entity instanceof Player || entity instanceof AbstractGhoulEntity || entity instanceof AbstractInvestigatorEntity) {
            event.addCapability(
                    ResourceLocation.fromNamespaceAndPath("tokyoghoulmod", "action_data"),
                    new ActionCapabilityProvider()
            );
        }
    }

    @SubscribeEvent
    public static void onStartTracking(PlayerEvent.StartTracking event) {
        // Check if the target is a ghoul
        if (event.getTarget() instanceof AbstractGhoulEntity ghoul) {

            // We use ServerPlayer to access PacketDistributor
            if (event.getEntity() instanceof ServerPlayer player) {

                // Sends the ghoul's action state as soon as a player starts tracking it, so that
                // client has the state from the start of tracking rather than only from the next
                // sync. Only ghouls are handled here, not players or investigators.
                ghoul.getCapability(ActionCapability.INSTANCE).ifPresent((IActionData cap) -> {
                    // Create packet using the ghoul's ID and capability data
                    ActionUpdatePacket packet = new ActionUpdatePacket(
                            ghoul.m_19879_(),
                            cap
                    );

                    // Send strictly to this player
                    PacketHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), packet);
                });
            }
        }
    }
    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        // Action logic runs only on the server, and clients learn the result through the sync
        // calls below.
        if (entity.m_9236_().f_46443_) return;

        entity.getCapability(ActionCapability.INSTANCE).ifPresent(cap -> {

            if (cap.isBusy()) {
                // Only dodge, normal attack and special attack have tick handlers. Any other
                // current action does nothing here, but its cooldowns are still counted down
                // below.
                switch (cap.getCurrentAction()) {
                    case DODGE -> handleDodgeTick(entity, cap);

                    case NORMAL_ATTACK -> {
                        // The remaining action-lock count is passed as the tick, so the attack
                        // routines see a value that counts down rather than up. It is read before
                        // tickCooldowns runs further below.
                        int tick = cap.getCooldown(CooldownType.ACTION_LOCK);

                        handleAttackTick(entity, cap, tick);
                    }

                    case SPECIAL_ATTACK -> {
                        int tick = cap.getCooldown(CooldownType.ACTION_LOCK);

                        handleSpecialTick(entity, cap, tick);
                    }
                }
            }

            // Counting down after the handlers means a handler still sees the lock's last value
            // before it runs out.
            cap.tickCooldowns();

            ActionUtils.sync(entity);

            // Releases the entity once its action lock has run out. Busy is cleared and the action
            // reset to NONE only after this tick's handler has already run. The second sync makes
            // the release visible to clients in the same tick.
            if (cap.isBusy() && !cap.isOnCooldown(CooldownType.ACTION_LOCK)) {
                cap.setBusy(false);
                cap.setCurrentAction(GhoulAction.NONE);
                ActionUtils.sync(entity);
            }
        });
    }

    public static void handleDodgeTick(LivingEntity livingEntity, IActionData cap) {

    }

    /**
     * Plays one tick of a normal attack according to the entity's ghoul effect. The entity must be
     * in a ServerLevel and have an active ghoul effect. Each GhoulEffect in the returned
     * collection is matched by identity against the registered active effects, and every match
     * calls its routine, so two matching effects would both run in one tick.
     */
    public static void handleAttackTick(LivingEntity livingEntity, IActionData cap, int tick) {
        Level level = livingEntity.m_9236_();
        if (!(level instanceof ServerLevel)) return;

        // Without an active ghoul effect no attack routine runs, but onLivingTick still counts the
        // lock down and then releases the entity.
        if (!TokyoGhoulUtils.hasActiveGhoulEffect(livingEntity)) return;

        Collection<MobEffectInstance> effect = TokyoGhoulUtils.getGhoulEffect(livingEntity);

        for (MobEffectInstance instance : effect) {
            if (instance.m_19544_() instanceof GhoulEffect) {
                // The same effect maps to a different routine for villager ghouls; the choice is
                // made by entity class, not by effect.
                if (!(livingEntity instanceof AbstractVillagerGhoulEntity)) {
                    if (instance.m_19544_() == EffectInit.KANEKI_GHOUL_4_ACTIVE_EFFECT.get()) {
                        KanekiActionUtils.kaneki4NA(livingEntity, cap, tick, (ServerLevel) level);
                    } else if (instance.m_19544_() == EffectInit.KANEKI_GHOUL_3_ACTIVE_EFFECT.get()) {
                        KanekiActionUtils.kaneki3NA(livingEntity, cap, tick, (ServerLevel) level);
                    } else if (instance.m_19544_() == EffectInit.NISHIO_GHOUL_ACTIVE_EFFECT.get()) {
                        NishioActionUtils.nishioNA(livingEntity, cap, tick, (ServerLevel) level);
                    } else if (instance.m_19544_() == EffectInit.KIRISHIMA_GHOUL_A_ACTIVE_EFFECT.get()) {
                        KirishimaActionUtils.kirishimaANA(livingEntity, cap, tick, (ServerLevel) level);
                    } else if (instance.m_19544_() == EffectInit.KIRISHIMA_GHOUL_T_ACTIVE_EFFECT.get()) {
                        KirishimaActionUtils.kirishimaTNA(livingEntity, cap, tick, (ServerLevel) level);
                    } else if (instance.m_19544_() == EffectInit.TSUKIYAMA_GHOUL_ACTIVE_EFFECT.get()) {
                        TsukiyamaActionUtils.tsukiyamaA(livingEntity, cap, tick, (ServerLevel) level);
                    }
                } else {
                    if (instance.m_19544_() == EffectInit.KANEKI_GHOUL_4_ACTIVE_EFFECT.get()) {
                        KanekiActionUtils.villagerRNA(livingEntity, cap, tick, (ServerLevel) level);
                    } else if (instance.m_19544_() == EffectInit.KANEKI_GHOUL_3_ACTIVE_EFFECT.get()) {
                    } else if (instance.m_19544_() == EffectInit.NISHIO_GHOUL_ACTIVE_EFFECT.get()) {
                        NishioActionUtils.villagerBNA(livingEntity, cap, tick, (ServerLevel) level);
                    } else if (instance.m_19544_() == EffectInit.KIRISHIMA_GHOUL_A_ACTIVE_EFFECT.get()) {
                        KirishimaActionUtils.villagerUNA(livingEntity, cap, tick, (ServerLevel) level);
                    } else if (instance.m_19544_() == EffectInit.KIRISHIMA_GHOUL_T_ACTIVE_EFFECT.get()) {
                    } else if (instance.m_19544_() == EffectInit.TSUKIYAMA_GHOUL_ACTIVE_EFFECT.get()) {
                        TsukiyamaActionUtils.villagerKA(livingEntity, cap, tick, (ServerLevel) level);
                    }
                }
            }
        }

    }

    /**
     * Uses the same dispatch as handleAttackTick, but calls the special-attack routines. Special
     * attacks are timed by the same action-lock countdown, passed in as tick.
     */
    public static void handleSpecialTick(LivingEntity livingEntity, IActionData cap, int tick) {
        Level level = livingEntity.m_9236_();
        if (!(level instanceof ServerLevel)) return;

        if (!TokyoGhoulUtils.hasActiveGhoulEffect(livingEntity)) return;

        Collection<MobEffectInstance> effect = TokyoGhoulUtils.getGhoulEffect(livingEntity);

        for (MobEffectInstance instance : effect) {
            if (instance.m_19544_() instanceof GhoulEffect) {
                if (!(livingEntity instanceof AbstractVillagerGhoulEntity)) {
                    if (instance.m_19544_() == EffectInit.KANEKI_GHOUL_4_ACTIVE_EFFECT.get()) {
                        KanekiActionUtils.kaneki4SA(livingEntity, cap, tick, (ServerLevel) level);
                    } else if (instance.m_19544_() == EffectInit.KANEKI_GHOUL_3_ACTIVE_EFFECT.get()) {
                        KanekiActionUtils.kaneki3SA(livingEntity, cap, tick, (ServerLevel) level);
                    } else if (instance.m_19544_() == EffectInit.NISHIO_GHOUL_ACTIVE_EFFECT.get()) {
                        NishioActionUtils.nishioSA(livingEntity, cap, tick, (ServerLevel) level);
                    } else if (instance.m_19544_() == EffectInit.KIRISHIMA_GHOUL_A_ACTIVE_EFFECT.get()) {
                        KirishimaActionUtils.kirishimaASA(livingEntity, cap, tick, (ServerLevel) level);
                    } else if (instance.m_19544_() == EffectInit.KIRISHIMA_GHOUL_T_ACTIVE_EFFECT.get()) {
                        KirishimaActionUtils.kirishimaTSA(livingEntity, cap, tick, (ServerLevel) level);
                    }
                } else {
                    if (instance.m_19544_() == EffectInit.KANEKI_GHOUL_4_ACTIVE_EFFECT.get()) {
                        KanekiActionUtils.villagerRSA(livingEntity, cap, tick, (ServerLevel) level);
                    } else if (instance.m_19544_() == EffectInit.KANEKI_GHOUL_3_ACTIVE_EFFECT.get()) {
                    } else if (instance.m_19544_() == EffectInit.NISHIO_GHOUL_ACTIVE_EFFECT.get()) {
                        NishioActionUtils.villagerBSA(livingEntity, cap, tick, (ServerLevel) level);
                    } else if (instance.m_19544_() == EffectInit.KIRISHIMA_GHOUL_A_ACTIVE_EFFECT.get()) {
                        KirishimaActionUtils.villagerUSA(livingEntity, cap, tick, (ServerLevel) level);
                    } else if (instance.m_19544_() == EffectInit.KIRISHIMA_GHOUL_T_ACTIVE_EFFECT.get()) {
                    } else if (instance.m_19544_() == EffectInit.TSUKIYAMA_GHOUL_ACTIVE_EFFECT.get()) {
                    }
                }
            }
        }
    }

}
