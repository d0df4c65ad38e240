/*
 * Defines an investigator mob that attacks with Fueguchi fragment entities. normalAttack follows
 * the same order as AmonInvestigatorEntity: return if the ActionCapability is busy or on ATTACK
 * cooldown, set busy, spawn an origin fragment and an extendable fragment linked to it, apply one
 * self effect, record action and cooldowns, then sync. Turning toward a target adds a random
 * offset to the heading.
 */
package com.github.draleren.entity.investigator;

import com.github.draleren.capability.action.ActionCapability;
import com.github.draleren.capability.action.CooldownType;
import com.github.draleren.capability.action.GhoulAction;
import com.github.draleren.capability.ghoul.GhoulCapability;
import com.github.draleren.capability.ghoul.GhoulState;
import com.github.draleren.entity.investigator.goal.FueguchiAttackGoal;
import com.github.draleren.entity.quinque.FueguchiEntity;
import com.github.draleren.entity.quinque.FueguchiExtendableEntity;
import com.github.draleren.init.EffectInit;
import com.github.draleren.init.EntityInit;
import com.github.draleren.init.ItemInit;
import com.github.draleren.util.ActionUtils;
import com.github.draleren.util.FueguchiUtils;

import java.util.Random;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class MadoInvestigatorEntity extends AbstractInvestigatorEntity {

    public MadoInvestigatorEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        // 0.8 is higher than the 0.7 AmonInvestigatorEntity sets.
        this.dodgeRate = 0.8f;
        this.effect = EffectInit.FUEGUCHI_EFFECT.get();
        this.quinqueItem = ItemInit.FUEGUCHI_ITEM.get();
    }

    @Override
    public void normalAttack(LivingEntity target) {
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            this.getCapability(ActionCapability.INSTANCE).ifPresent(cap -> {
                // If the entity is busy or on ATTACK cooldown, the method returns with no fragment
                // spawned and no state changed.
                if (cap.isBusy() || cap.isOnCooldown(CooldownType.ATTACK)) return;

                cap.setBusy(true);

                // The origin fragment takes this entity as owner and parent; only two fragments
                // are made here, against seven in AmonInvestigatorEntity.
                FueguchiEntity second = FueguchiUtils.createFragment(EntityInit.FUEGUCHI_ORIGIN_ENTITY.get().
                        m_20615_(serverLevel),
                        serverLevel, this, this,
                                0.0f, 0.0f, true, true, false);
                // Both fragments last until m_46467_() plus 90, the same span as ACTION_LOCK,
                // while the self effect below lasts only 30.
                second.setLifeTime(serverLevel.m_46467_() + 90L);
                second.setAttackAttribute(0);

                FueguchiEntity third = FueguchiUtils.createFragment(EntityInit.FUEGUCHI_EXTENDABLE_ENTITY.get().
                        m_20615_(serverLevel),
                        serverLevel, this, second,
                                0.0f, 0.0f, true, true, false);
                third.setScale(0.6f);
                // createTip runs before normalAttack on the extendable fragment; if the entity is
                // not a FueguchiExtendableEntity, neither call runs.
                if (third instanceof FueguchiExtendableEntity f) {
                    f.createTip();
                    f.normalAttack();
                }
                // No damage or knockback is set on these fragments here, unlike in the Doujima
                // chain.
                third.setLifeTime(serverLevel.m_46467_() + 90L);
                third.setAttackAttribute(0);

                this.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 30, 1, false, false, false));

                cap.setCurrentAction(GhoulAction.NORMAL_ATTACK);
                // The ATTACK cooldown of 180 is twice the ACTION_LOCK of 90 and the ATTACK max of
                // 90.
                cap.setCooldown(CooldownType.ATTACK, 180);
                cap.setCooldown(CooldownType.ACTION_LOCK, 90);
                cap.setMaxCooldown(CooldownType.ATTACK, 90);

                // sync runs last so it carries the busy flag, action and cooldowns set above.
                ActionUtils.sync(this);
            });
        }
    }

    @Override
    public void specialAttack(LivingEntity target) {
        if (this.m_9236_() instanceof ServerLevel level) {

        }
    }

    @Override
    public int m_213860_() {
        return 10;
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new FloatGoal(this)); // Flotar en agua
        // The goal layout matches AmonInvestigatorEntity, with FueguchiAttackGoal and 8.0f in
        // place of DoujimaAttackGoal and 7.0f.
        this.f_21345_.m_25352_(4, new FueguchiAttackGoal<>(this, 0.6, 12, 8.0f)); // Ataque
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.6)); // Deambular
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0f)); // Mirar al jugador
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this)); // Mirar al rededor

        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this)); // Atacar al atacante
        // Only targets whose GhoulCapability reports GhoulState.ACTIVE qualify; a missing
        // capability gives false.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class,
                true, target -> target.getCapability(GhoulCapability.INSTANCE).map(c -> c.getCurrentState() == GhoulState.ACTIVE).orElse(false))); // Atacar al más cercano
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, LivingEntity.class,
                true, target -> target.getCapability(GhoulCapability.INSTANCE).map(c -> c.getCurrentState() == GhoulState.ACTIVE).orElse(false)));
    }

    // Turns toward the target with a random offset of up to 60 degrees either way
    @Override
    protected void faceTargetBody(final LivingEntity target, final float turnSpeed) {
        // Only the x and z differences are used, so a height difference does not change the
        // heading.
        double dx = target.m_20185_() - this.m_20185_();
        double dz = target.m_20189_() - this.m_20189_();
        // The m_14136_ result is scaled by 180/π, then 90 is subtracted, and nextFloat()*120-60
        // adds an offset in [-60, 60); for example, nextFloat 0.25 gives 30-60 = -30. A new Random
        // is made on each call, so the offset is redrawn each time.
        float targetYaw = (float)(Mth.m_14136_(dz, dx) * 57.29577951308232D) - 90.0F + (new Random().nextFloat() * 120 - 60);
        float newYaw = Mth.m_14148_(this.m_146908_(), targetYaw, turnSpeed);
        // The same newYaw goes to m_146922_, f_20883_ and f_20885_, which keeps all three equal
        // after each turn.
        this.m_146922_(newYaw);
        this.f_20883_ = newYaw;
        this.f_20885_ = newYaw;
    }
}
