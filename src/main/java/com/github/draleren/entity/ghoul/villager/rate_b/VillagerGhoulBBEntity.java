/*
 * A rate_b villager ghoul whose kagune is a chain of Nishio fragments, built once on activation.
 * The chain curves to a randomly chosen side, and that side is also handed to its
 * NishioAttackGoal. activate spawns the fragments, gives the final extendable piece its damage
 * values, records that piece's m_20148_ in persistent data and marks the ghoul ACTIVE.
 * normalAttack and specialAttack start an action only when the action capability is idle and off
 * ATTACK cooldown; they then set cooldowns, apply an effect and sync.
 */
package com.github.draleren.entity.ghoul.villager.rate_b;

import com.github.draleren.capability.action.ActionCapability;
import com.github.draleren.capability.action.CooldownType;
import com.github.draleren.capability.action.GhoulAction;
import com.github.draleren.capability.ghoul.GhoulCapability;
import com.github.draleren.capability.ghoul.GhoulState;
import com.github.draleren.entity.ghoul.goal.NishioAttackGoal;
import com.github.draleren.entity.kagune.ExtendableNishioKaguneEntity;
import com.github.draleren.init.EffectInit;
import com.github.draleren.init.EntityInit;
import com.github.draleren.util.ActionUtils;
import com.github.draleren.util.GhoulCapUtils;
import com.github.draleren.util.NishioKaguneUtils;

import java.util.Random;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class VillagerGhoulBBEntity extends AbstractVillagerGhoulBEntity {
    /**
     * Kept as a field so activate can pass it the chosen side through setRight. The field is
     * assigned only after super(...) returns, and the constructor body then adds it to f_21345_ at
     * priority 4.
     */
    NishioAttackGoal<VillagerGhoulBBEntity> goal = new NishioAttackGoal<>(this, 0.6, 12, 8f, false);

    public VillagerGhoulBBEntity(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        activeEffect = EffectInit.NISHIO_GHOUL_ACTIVE_EFFECT.get();
        this.f_21345_.m_25352_(4, goal);
    }

    @Override
    public void activate() {
        // Guarded, so a call while already active, or on a client level, builds no second chain.
        if (!isActive() && this.m_9236_() instanceof ServerLevel serverLevel) {
            // Builds the kagune as a chain of fragments, curving to a random side
            var prev = NishioKaguneUtils.createFragment(serverLevel, this, this, 0, 0, false, false, false);
            // right comes out true about half the time. sign is +1 for right and -1 for left, and
            // it mirrors every angle and yaw below.
            boolean right = new Random().nextFloat() > 0.5f;
            int sign = right ? 1 : -1;
            goal.setRight(right);
            // The return value is not kept. This fragment therefore hangs off the first one at
            // sign * pi/6, and the loop below also starts from the first fragment.
            NishioKaguneUtils.createFragment(serverLevel, this, prev, sign * (float) Math.PI * 1f / 6f, 0, false, false, true);

            for (int i = 1; i < 6; i++) {
                // Angles grow by pi/6 per step, each fragment attached to the one before it: i = 1
                // gives sign * pi/3, i = 3 gives sign * 2pi/3 and i = 5 gives sign * pi.
                prev = NishioKaguneUtils.createFragment(serverLevel, this, prev, sign * (float) Math.PI * (1 + i) / 6f, 0, false, false, true);
                // Times sign, the yaw is pi/10 at i = 1, 0 at i = 2, -pi/10 at i = 3 and 5, and
                // -pi/5 at i = 4.
                var yaw = switch (i) {
                    case 1 -> sign * (float) Math.PI / 10;
                    case 2 -> 0f;
                    case 3, 5 -> -sign * (float) Math.PI / 10;
                    case 4 -> -sign * (float) Math.PI * 2f / 10f;
                    default -> sign * (float) Math.PI * (1 + i) / 6f;
                };
                // The first flag is true only on even steps, i = 2 and i = 4.
                prev.setRunVariables(i % 2 == 0, -0.025f, false, false, true, yaw, 0f);
            }

            // The extendable piece hangs off the i = 5 fragment. The block below runs only when
            // the helper returns an ExtendableNishioKaguneEntity.
            prev = NishioKaguneUtils.createFragment(EntityInit.NISHIO_KAGUNE_EXTENDABLE_ENTITY.get().m_20615_(serverLevel), serverLevel, this, prev, 0, 0, false, true, false);
            if (prev instanceof ExtendableNishioKaguneEntity extendable) {
                extendable.setNormalDamage(3.5f);
                extendable.setSpecialDamage(1f);
                extendable.createTip();
                // Stored under "extendable", a different key from the "extendable_t" that
                // VillagerGhoulBKEntity writes.
                getPersistentData().m_128362_("extendable", extendable.m_20148_());
            }

            // If the capability is absent, the state is not set to ACTIVE.
            getCapability(GhoulCapability.INSTANCE).ifPresent(ghoul -> {
                ghoul.setCurrentState(GhoulState.ACTIVE);
                GhoulCapUtils.sync(this);
            });
        }
    }

    @Override
    public void normalAttack(LivingEntity target) {
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            getCapability(ActionCapability.INSTANCE).ifPresent(cap -> {
                if (!cap.isBusy()) {
                    if (!cap.isOnCooldown(CooldownType.ATTACK)) {
                        cap.setBusy(true);
                        cap.setCurrentAction(GhoulAction.NORMAL_ATTACK);
                        // The ATTACK cooldown is set to 80 while its max is recorded as 40;
                        // ACTION_LOCK gets 40.
                        cap.setCooldown(CooldownType.ATTACK, 80);
                        cap.setCooldown(CooldownType.ACTION_LOCK, 40);
                        cap.setMaxCooldown(CooldownType.ATTACK, 40);
                        // The f_19597_ effect lasts 40 ticks, two seconds at 20 ticks per second,
                        // at amplifier 1 with the ambient, visible and icon flags all off.
                        this.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 1, false, false, false));
                        // Syncs only after every field above is set, so a single update carries
                        // the whole new action state.
                        ActionUtils.sync(this);
                    }
                }
            });
        }
    }

    @Override
    public void specialAttack(LivingEntity target) {
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            getCapability(ActionCapability.INSTANCE).ifPresent(cap -> {
                if (!cap.isBusy()) {
                    // Same gate and timings as normalAttack; only the recorded action,
                    // SPECIAL_ATTACK, differs.
                    if (!cap.isOnCooldown(CooldownType.ATTACK)) {
                        cap.setBusy(true);
                        cap.setCurrentAction(GhoulAction.SPECIAL_ATTACK);
                        cap.setCooldown(CooldownType.ATTACK, 80);
                        cap.setCooldown(CooldownType.ACTION_LOCK, 40);
                        cap.setMaxCooldown(CooldownType.ATTACK, 40);
                        this.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 1, false, false, false));
                        ActionUtils.sync(this);
                    }
                }
            });
        }
    }
}
