/*
 * A rate_b villager ghoul with a short Tsukiyama kagune: two origin fragments and one extendable
 * piece, built on activation. A TsukiyamaAttackGoal is added in m_8099_, and the dodge either
 * calls acceleration or sidesteps. The attack methods use the same busy and cooldown gate as
 * VillagerGhoulBBEntity, but with shorter timings. performDodge reads the same action capability
 * that the attacks set.
 */
package com.github.draleren.entity.ghoul.villager.rate_b;

import com.github.draleren.capability.action.ActionCapability;
import com.github.draleren.capability.action.CooldownType;
import com.github.draleren.capability.action.GhoulAction;
import com.github.draleren.capability.ghoul.GhoulCapability;
import com.github.draleren.capability.ghoul.GhoulState;
import com.github.draleren.entity.ghoul.goal.TsukiyamaAttackGoal;
import com.github.draleren.entity.kagune.ExtendableTsukiyamaKaguneEntity;
import com.github.draleren.init.EffectInit;
import com.github.draleren.init.EntityInit;
import com.github.draleren.util.ActionUtils;
import com.github.draleren.util.GhoulCapUtils;
import com.github.draleren.util.TsukiyamaKaguneUtils;

import java.util.Random;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class VillagerGhoulBKEntity extends AbstractVillagerGhoulBEntity {
    public VillagerGhoulBKEntity(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        activeEffect = EffectInit.TSUKIYAMA_GHOUL_ACTIVE_EFFECT.get();
    }

    public long defenceTick = 0;

    @Override
    public void activate() {
        // Does nothing while already active or when not on a server level.
        if (!isActive() && this.m_9236_() instanceof ServerLevel serverLevel) {
            var prev = TsukiyamaKaguneUtils.createFragment(EntityInit.TSUKIYAMA_KAGUNE_ORIGIN_ENTITY.get().m_20615_(serverLevel), serverLevel, this, this, 0, 0, false, false, false);
            // The second origin fragment sits at pi/2 from the first and is shrunk to 0.325 scale;
            // the extendable piece is then attached to it.
            prev = TsukiyamaKaguneUtils.createFragment(EntityInit.TSUKIYAMA_KAGUNE_ORIGIN_ENTITY.get().m_20615_(serverLevel), serverLevel, this, prev, (float) Math.PI / 2f, 0, false, false, false);
            prev.setScale(0.325f);
            prev = TsukiyamaKaguneUtils.createFragment(EntityInit.TSUKIYAMA_KAGUNE_EXTENDABLE_ENTITY.get().m_20615_(serverLevel), serverLevel, this, prev, 0, 0, false, true, false);
            if (prev instanceof ExtendableTsukiyamaKaguneEntity extendable) {
                // Normal and special damage are both 5, against the 3.5 and 1 that the Nishio
                // chain uses.
                extendable.setNormalDamage(5);
                extendable.setSpecialDamage(5f);
                extendable.createTip();
                // The key "extendable_t" keeps this UUID apart from the "extendable" entry that
                // VillagerGhoulBBEntity writes.
                getPersistentData().m_128362_("extendable_t", extendable.m_20148_());
            }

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
                        // The timings are an ATTACK cooldown of 60, ACTION_LOCK of 30, ATTACK max
                        // of 30 and a 30-tick f_19597_ effect. Each is shorter than
                        // VillagerGhoulBBEntity's 80, 40, 40 and 40.
                        cap.setCooldown(CooldownType.ATTACK, 60);
                        cap.setCooldown(CooldownType.ACTION_LOCK, 30);
                        cap.setMaxCooldown(CooldownType.ATTACK, 30);
                        this.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 30, 1, false, false, false));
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
                    if (!cap.isOnCooldown(CooldownType.ATTACK)) {
                        cap.setBusy(true);
                        // Records NORMAL_ATTACK just as normalAttack does, so the two calls leave
                        // identical capability state.
                        cap.setCurrentAction(GhoulAction.NORMAL_ATTACK);
                        cap.setCooldown(CooldownType.ATTACK, 60);
                        cap.setCooldown(CooldownType.ACTION_LOCK, 30);
                        cap.setMaxCooldown(CooldownType.ATTACK, 30);
                        this.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 30, 1, false, false, false));
                        ActionUtils.sync(this);
                    }
                }
            });
        }
    }

    @Override
    protected void m_8099_() {
        // The shared base goals are added first through super; then the attack goal joins f_21345_
        // at priority 4 with arguments 0.6, 8 and 6f.
        super.m_8099_();
        this.f_21345_.m_25352_(4, new TsukiyamaAttackGoal<>(this, 0.6, 8, 6f));
    }

    @Override
    protected void performDodge(Entity danger) {
        getCapability(ActionCapability.INSTANCE).ifPresent(cap -> {
            // The else branch runs whenever any test fails, so a busy ghoul, or one on DODGE
            // cooldown, still sidesteps. With dodgeRate at 0.3, a free ghoul calls acceleration
            // about 30% of the time and sidesteps otherwise.
            if (!cap.isBusy() && !cap.isOnCooldown(CooldownType.DODGE) && new Random().nextFloat() < dodgeRate) {
                acceleration();
            } else {
                // Sidestep perpendicular to the danger's motion, to a random side, with a small hop
                var dangerDir = danger.m_20184_().m_82541_();
                // The vector's x is dangerDir's negated f_82481_, its z is dangerDir's f_82479_,
                // and y is zero. This is the sideways direction the comment above describes.
                var side = new Vec3(-dangerDir.f_82481_, 0, dangerDir.f_82479_);
                // A true draw from m_217043_().m_188499_() reverses the side.
                if (m_217043_().m_188499_()) {
                    side = side.m_82490_(-1);
                }
                side = side.m_82541_().m_82490_(8d / 10);
                // 4d / 10 = 0.4 goes in as the middle component, the hop. The 0.8-scaled side
                // vector supplies the other two, combined with the current m_20184_() motion.
                m_20256_(m_20184_().m_82520_(side.f_82479_, 4d / 10, side.f_82481_));
            }
        });
    }
}
