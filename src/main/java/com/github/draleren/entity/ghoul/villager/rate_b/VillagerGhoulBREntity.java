/*
 * Defines a B-rate villager ghoul that, on activation, grows two mirrored jointed tentacles from a
 * shared root fragment and fights with a timed normal and special attack. activate builds the
 * chain server-side through createTentacle, then marks the ghoul capability ACTIVE and syncs it.
 * The tentacle builder writes the ids of certain fragments into the ghoul's persistent data under
 * fixed keys. Both attacks check the action capability's busy flag and attack cooldown, set the
 * same fields in the same order, and sync afterwards. Goal registration adds a KanekiAttackGoal on
 * top of the inherited goals.
 */
package com.github.draleren.entity.ghoul.villager.rate_b;

import com.github.draleren.capability.action.ActionCapability;
import com.github.draleren.capability.action.CooldownType;
import com.github.draleren.capability.action.GhoulAction;
import com.github.draleren.capability.action.IActionData;
import com.github.draleren.capability.ghoul.GhoulCapability;
import com.github.draleren.capability.ghoul.GhoulState;
import com.github.draleren.capability.ghoul.IGhoulData;
import com.github.draleren.entity.ghoul.goal.KanekiAttackGoal;
import com.github.draleren.entity.kagune.ExtendableKanekiKaguneEntity;
import com.github.draleren.entity.kagune.KanekiKaguneEntity;
import com.github.draleren.init.EffectInit;
import com.github.draleren.init.EntityInit;
import com.github.draleren.util.ActionUtils;
import com.github.draleren.util.GhoulCapUtils;
import com.github.draleren.util.KanekiKaguneUtils;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class VillagerGhoulBREntity extends AbstractVillagerGhoulBEntity {

    public VillagerGhoulBREntity(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        // Active effect for this variant, assigned once the super constructor has run.
        this.activeEffect = EffectInit.KANEKI_GHOUL_4_ACTIVE_EFFECT.get();
    }

    @Override
    public void activate() {
        // The isActive guard stops a second call from spawning another set of fragments; on the
        // client the call does nothing.
        if (!isActive() && m_9236_() instanceof ServerLevel serverLevel) {
            // Root fragment anchored to the ghoul itself with zero yaw and pitch; both tentacles
            // hang from it.
            KanekiKaguneEntity root =
                    KanekiKaguneUtils.createFragment(
                            serverLevel, this, this, 0f, 0f, false, false, false);
            // Index 0 is the right-hand tentacle and index 1 the left; only index 1 records its
            // segment ids under center_tentacle_ keys.
            createTentacle(0, serverLevel, this, root, 0f, true, true);
            createTentacle(1, serverLevel, this, root, 0f, false, true);
            // State changes only after the fragments exist, and GhoulCapUtils.sync runs inside the
            // lambda, so nothing is synced when the capability is absent.
            this.getCapability(GhoulCapability.INSTANCE)
                    .ifPresent(
                            cap -> {
                                cap.setCurrentState(GhoulState.ACTIVE);
                                GhoulCapUtils.sync(this);
                            });
        }
    }

    /**
     * Builds one tentacle as a chain: a first fragment on the root, five more each parented to the
     * one before, and an extendable tip, seven fragments in all.
     */
    private static void createTentacle(
            int index,
            ServerLevel serverLevel,
            LivingEntity ghoul,
            KanekiKaguneEntity root,
            float pitch,
            boolean right,
            boolean upward) {
        // sign mirrors every angle: +1 for the right side, -1 for the left.
        int sign = right ? 1 : -1;
        // First segment sits at sign times pi/6 relative to the root.
        KanekiKaguneEntity previous =
                KanekiKaguneUtils.createFragment(
                        serverLevel,
                        ghoul,
                        root,
                        sign * (float) Math.PI * 1 / 6f,
                        pitch,
                        upward,
                        false,
                        true);
        // rYaw for the first segment is sign*pi/6, or 0 only when index is 2.
        float rYaw = index == 2 ? 0f : sign * (float) Math.PI / 6f;
        previous.setRunVariables(false, -0.025f, false, false, true, rYaw, 0.1f);
        // For the left tentacle the segment ids are saved as center_tentacle_0 through
        // center_tentacle_5 in the ghoul's persistent data.
        if (index == 1) {
            ghoul.getPersistentData()
                    .m_128362_("center_tentacle_" + 0, previous.m_20148_());
        }
        // The angle steps by pi/6 per segment: j=0 gives 2pi/6 and j=4 gives 6pi/6, so the last
        // plain segment is a half turn from the root's frame.
        for (int j = 0; j < 5; j++) {
            previous =
                    KanekiKaguneUtils.createFragment(
                            serverLevel,
                            ghoul,
                            previous,
                            sign * (float) Math.PI * (1 + j + 1) / 6f,
                            pitch,
                            upward,
                            false,
                            true);
            if (index == 1) {
                ghoul.getPersistentData()
                        .m_128362_("center_tentacle_" + (j + 1), previous.m_20148_());
            }
            // rYaw rises to the middle segment and falls again: pi/16 for j=0 and 4, 2pi/16 for
            // j=1 and 3, 3pi/16 for j=2; the default arm keeps the previous value, but j never
            // leaves 0..4.
            rYaw =
                    index == 2
                            ? 0
                            : switch (j) {
                                case 0, 4 -> sign * (float) Math.PI / 16f;
                                case 1, 3 -> sign * (float) Math.PI * 2 / 16f;
                                case 2 -> sign * (float) Math.PI * 3 / 16f;
                                default -> rYaw;
                            };
            // The first flag is true on the even segments j=0, 2 and 4, so it alternates along the
            // chain; the last argument is 0.075 for both tentacles built by activate.
            previous.setRunVariables(
                    j % 2 == 0, -0.05f, false, false, true, rYaw, index == 2 ? 0.025f : 0.075f);
        }
        // The tip is created from the extendable entity type and handed to the createFragment
        // overload that takes a ready entity, with zero angles and the two trailing flags reversed
        // compared with the plain segments.
        previous =
                KanekiKaguneUtils.createFragment(
                        (KanekiKaguneEntity)
                                EntityInit.KANEKI_KAGUNE_EXTENDABLE_ENTITY
                                        .get()
                                        .m_20615_(serverLevel),
                        serverLevel,
                        ghoul,
                        previous,
                        0f,
                        0f,
                        upward,
                        true,
                        false);
        // The extendable tip gets normal damage 4 and special damage 8 and builds its tip; its id
        // is saved as extendable_0 or extendable_1, matching the tentacle index.
        if (previous instanceof ExtendableKanekiKaguneEntity extendable) {
            extendable.setNormalDamage(4);
            extendable.setSpecialDamage(8);
            extendable.createTip();
            ghoul.getPersistentData()
                    .m_128362_("extendable_" + index, extendable.m_20148_());
        }
    }

    /**
     * Starts a normal attack only when the ghoul is idle and the ATTACK cooldown has run out;
     * pTarget is not read. With the 40-tick lock: ATTACK cooldown 80, ACTION_LOCK 40, ATTACK max
     * cooldown 40, and a 40-tick mob effect at amplifier 1 with ambient, particles and icon all
     * off.
     */
    @Override
    public void normalAttack(LivingEntity pTarget) {
        if (m_9236_() instanceof ServerLevel) {
            this.getCapability(ActionCapability.INSTANCE)
                    .ifPresent(
                            cap -> {
                                if (cap.isBusy() || cap.isOnCooldown(CooldownType.ATTACK)) {
                                    return;
                                }
                                int actionLockTicks = 40;
                                cap.setBusy(true);
                                cap.setCurrentAction(GhoulAction.NORMAL_ATTACK);
                                cap.setCooldown(CooldownType.ATTACK, actionLockTicks * 2);
                                cap.setCooldown(CooldownType.ACTION_LOCK, actionLockTicks);
                                cap.setMaxCooldown(CooldownType.ATTACK, actionLockTicks);
                                this.m_7292_(
                                        new MobEffectInstance(
                                                MobEffects.f_19597_,
                                                actionLockTicks,
                                                1,
                                                false,
                                                false,
                                                false));
                                // Sync runs only on the path that changed state; the early return
                                // skips it.
                                ActionUtils.sync(this);
                            });
        }
    }

    /**
     * Same sequence as normalAttack with a 10-tick lock: ATTACK cooldown 20, ACTION_LOCK 10,
     * ATTACK max cooldown 10, and the effect for 10 ticks.
     */
    @Override
    public void specialAttack(LivingEntity pTarget) {
        if (m_9236_() instanceof ServerLevel) {
            this.getCapability(ActionCapability.INSTANCE)
                    .ifPresent(
                            cap -> {
                                if (cap.isBusy() || cap.isOnCooldown(CooldownType.ATTACK)) {
                                    return;
                                }
                                int actionLockTicks = 10;
                                cap.setBusy(true);
                                cap.setCurrentAction(GhoulAction.SPECIAL_ATTACK);
                                cap.setCooldown(CooldownType.ATTACK, actionLockTicks * 2);
                                cap.setCooldown(CooldownType.ACTION_LOCK, actionLockTicks);
                                cap.setMaxCooldown(CooldownType.ATTACK, actionLockTicks);
                                this.m_7292_(
                                        new MobEffectInstance(
                                                MobEffects.f_19597_,
                                                actionLockTicks,
                                                1,
                                                false,
                                                false,
                                                false));
                                ActionUtils.sync(this);
                            });
        }
    }

    @Override
    protected void m_8099_() {
        // Inherited goals are registered first; the KanekiAttackGoal is added at priority 4 with
        // arguments 0.6, 16 and 7.0F.
        super.m_8099_();
        this.f_21345_.m_25352_(4, new KanekiAttackGoal<>(this, 0.6, 16, 7.0F));
    }
}
