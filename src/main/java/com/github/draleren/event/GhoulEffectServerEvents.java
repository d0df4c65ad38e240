/*
 * Adjusts healing, falling, attacks, damage and per-tick movement for living entities that carry
 * the mod's ghoul or investigator effects, with each adjustment handled by its own Forge event
 * handler. Healing is scaled by every InvestigatorEffect found through TokyoGhoulUtils, and fall
 * distance is cut by a resistance value. Damage gets a flat bonus when its source matches the
 * ghoul's RC type. Attacks are cancelled while the action capability shows a dodge in progress,
 * which can also restart the DODGE action and sync it. The tick handler adds a small horizontal
 * push from the entity's movement input.
 */
package com.github.draleren.event;

import com.github.draleren.capability.action.ActionCapability;
import com.github.draleren.capability.action.CooldownType;
import com.github.draleren.capability.action.GhoulAction;
import com.github.draleren.effect.GhoulEffect;
import com.github.draleren.effect.InvestigatorEffect;
import com.github.draleren.util.ActionUtils;
import com.github.draleren.util.TokyoGhoulDamageTypes;
import com.github.draleren.util.TokyoGhoulUtils;

import java.util.Collection;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/*
 * Server logic for Ghoul and Investigator effects
 */

@Mod.EventBusSubscriber(modid = "tokyoghoulmod", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class GhoulEffectServerEvents {

    @SubscribeEvent
    public static void onLivingHeal(LivingHealEvent event) {
        Collection<MobEffectInstance> effects = TokyoGhoulUtils.getInvestigatorEffect(event.getEntity());
        // Each matching effect multiplies the amount again, so two InvestigatorEffects with
        // multiplier 1.5 turn a heal of 4 into 4 * 1.5 * 1.5 = 9; effects of any other type leave
        // the amount unchanged.
        for (MobEffectInstance effect : effects) {
            if (effect.m_19544_() instanceof InvestigatorEffect invEffect) {
                double amplifier = invEffect.getHealMultiplier();

                // multiply effectiveness of healing
                event.setAmount(event.getAmount()*(float)amplifier);
            }
        }
    }
    @SubscribeEvent
    // controls fall damage
    public static void onLivingFall(LivingFallEvent event) {
        LivingEntity entity = event.getEntity();
        if ((TokyoGhoulUtils.hasGhoulEffect(entity) || TokyoGhoulUtils.hasInvestigatorEffect(entity))) {
            // The fall distance is lowered rather than the damage itself; for example, a 10-block
            // fall with a resistance of 4 is handled as a 6-block fall.
            event.setDistance(event.getDistance() - (float)TokyoGhoulUtils.getFallResistance(entity));
        }
    }

    @SubscribeEvent
    // cancels attacks while dodging and forces the dodge action
    public static void onLivingAttack(LivingAttackEvent event) {
        LivingEntity entity = event.getEntity();
        entity.getCapability(ActionCapability.INSTANCE).ifPresent(cap -> {
            // Both conditions must hold, so attacks are cancelled only while the entity is busy
            // and its DODGE cooldown is still running.
            if(cap.isBusy() && cap.isOnCooldown(CooldownType.DODGE)) {
                // Sources carrying any of these four tags get through even during a dodge; every
                // other source is cancelled.
                if(!event.getSource().m_269533_(DamageTypeTags.f_268549_) && !event.getSource().m_269533_(DamageTypeTags.f_268745_) &&
                !event.getSource().m_269533_(DamageTypeTags.f_268581_) && !event.getSource().m_269533_(DamageTypeTags.f_268419_)) {
                    event.setCanceled(true);


                    // Only while the DODGE cooldown is above 7 does a hit set the busy flag, set
                    // the current action to DODGE, set a 5-point ACTION_LOCK and sync the entity.
                    // Later hits in the window are still cancelled but change no state.
                    if(cap.getCooldown(CooldownType.DODGE)>7) {
                        cap.setBusy(true);
                        cap.setCurrentAction(GhoulAction.DODGE);
                        cap.setCooldown(CooldownType.ACTION_LOCK,5);
                        ActionUtils.sync(entity);
                    }

                    // The sound plays on every cancelled attack, whether or not the action state
                    // was refreshed, at volume 0.6 and pitch 1.8.
                    entity.m_9236_().m_5594_(null, entity.m_20183_(), SoundEvents.f_11852_, SoundSource.PLAYERS, 0.6f,1.8f);
                }


            }
        });

    }

    @SubscribeEvent
    // adds extra damage when the damage source matches the entity's RC type
    public static void onLivingDamage(LivingDamageEvent event) {
        LivingEntity entity = event.getEntity();
        Collection<MobEffectInstance> effects = TokyoGhoulUtils.getGhoulEffect(entity);

        // With several GhoulEffects, each one whose RC type matches the source adds 1 again, so
        // two matching effects turn 5 damage into 7.
        for (MobEffectInstance effect : effects) {
            if (effect.m_19544_() instanceof GhoulEffect ghoulEffect) {

                // rc 0,1,2,3 for koukaku, rinkaku, bikaku, ukaku respectively
                if((ghoulEffect.getRcType() == 0 && event.getSource().m_276093_(TokyoGhoulDamageTypes.KOUKAKU))
                || (ghoulEffect.getRcType()== 1 && event.getSource().m_276093_(TokyoGhoulDamageTypes.RINKAKU))
                || (ghoulEffect.getRcType()== 2 && event.getSource().m_276093_(TokyoGhoulDamageTypes.BIKAKU)) ||
                (ghoulEffect.getRcType()== 3 && event.getSource().m_276093_(TokyoGhoulDamageTypes.UKAKU))) {
                    event.setAmount(event.getAmount()+1);
                }

            }
        }
    }

    // air control while airborne
    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();

        if ((TokyoGhoulUtils.hasGhoulEffect(entity) || TokyoGhoulUtils.hasInvestigatorEffect(entity))) {
            // Villagers are skipped even when they carry one of the effects.
            if(!(entity instanceof Villager)) {
                // EARLY RETURNS
                if(entity.m_20096_()) return;

                if(entity.m_21255_() || entity.m_20069_() || entity.m_6069_() || entity.m_20159_()) return;
                // These two inputs are the only drivers of the push, and vertical input is never
                // read.
                float strafe = entity.f_20900_;
                float forward = entity.f_20902_;

                // If player has no horizontal input return
                if(strafe == 0 && forward == 0) return;

                // Control logic
                Vec3 input = new Vec3(strafe, 0, forward);
                // This check on the squared length rejects near-zero input before it is normalized
                // below.
                if (input.m_82556_() < 1.0E-4D) return;

                // Normalizing gives the same push for straight and diagonal input; for example,
                // (1, 0, 1) becomes about (0.707, 0, 0.707).
                input = input.m_82541_();

                // rotate input by the entity's yaw
                float yaw = entity.m_146908_() * 0.017453292F;
                double sin = Math.sin(yaw);
                double cos = Math.cos(yaw);

                // This is a standard 2D rotation; at a yaw of 90 degrees, sin is 1 and cos is 0,
                // so forward input (0, 0, 1) becomes (-1, 0, 0).
                Vec3 accel = new Vec3(
                        input.f_82479_ * cos - input.f_82481_ * sin,
                        0,
                        input.f_82481_ * cos + input.f_82479_ * sin
                );

                // Because accel has unit length, each tick adds at most 0.0225 to the horizontal
                // velocity, and the y component of the velocity is left as it was.
                double airControl = 0.0225;

                Vec3 vel = entity.m_20184_();

                Vec3 newVel = vel.m_82520_(
                        accel.f_82479_ * airControl,
                        0,
                        accel.f_82481_ * airControl
                );


                entity.m_20256_(newVel);
            }
        }
    }
}
