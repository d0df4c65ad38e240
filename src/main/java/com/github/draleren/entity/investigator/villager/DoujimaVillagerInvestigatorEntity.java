/*
 * Arms a villager investigator with attacks that spawn a chain of six fragment entities: the first
 * is attached to the investigator and each later one to the fragment before it. normalAttack and
 * specialAttack follow the same flow. On the server only, they read the ActionCapability, stop
 * while it is busy or the ATTACK cooldown runs, mark it busy, build the chain, apply short effects
 * to the investigator, set cooldowns and call sync. m_8099_ registers DoujimaAttackGoal with
 * movement goals and target goals that pick only active ghouls.
 */
package com.github.draleren.entity.investigator.villager;

import com.github.draleren.capability.action.ActionCapability;
import com.github.draleren.capability.action.CooldownType;
import com.github.draleren.capability.action.GhoulAction;
import com.github.draleren.capability.ghoul.GhoulCapability;
import com.github.draleren.capability.ghoul.GhoulState;
import com.github.draleren.entity.investigator.goal.DoujimaAttackGoal;
import com.github.draleren.entity.quinque.DoujimaEntity;
import com.github.draleren.entity.quinque.DoujimaExtendableEntity;
import com.github.draleren.init.EffectInit;
import com.github.draleren.init.EntityInit;
import com.github.draleren.init.ItemInit;
import com.github.draleren.util.ActionUtils;
import com.github.draleren.util.DoujimaUtils;

import net.minecraft.server.level.ServerLevel;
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
import net.minecraft.world.phys.Vec3;

public class DoujimaVillagerInvestigatorEntity extends AbstractVillagerInvestigatorEntity {
    public DoujimaVillagerInvestigatorEntity(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        // Set after super, so these values replace whatever the parent constructor assigned to the
        // inherited fields.
        effect = EffectInit.DOUJIMA_EFFECT.get();
        quinqueItem = ItemInit.DOUJIMA_ITEM.get();
    }

    @Override
    public void normalAttack(LivingEntity target) {
        // Nothing happens on a client level, or when the entity has no ActionCapability, because
        // ifPresent then skips the lambda.
        if (m_9236_() instanceof ServerLevel level) {
            getCapability(ActionCapability.INSTANCE).ifPresent(cap -> {
                // This check and setBusy(true) stop a second call from starting another chain
                // while one is busy or on cooldown.
                if (cap.isBusy() || cap.isOnCooldown(CooldownType.ATTACK)) return;
                cap.setBusy(true);
                // chain of fragments, each attached to the previous one
                DoujimaEntity entity = DoujimaUtils.createFragment(EntityInit.DOUJIMA_ENTITY.get().m_20615_(level), level, this, this, 0, 0, true, true, false);
                // The lifetime is an end point, not a length: if level.m_46467_() returns 1000,
                // the fragment gets 1030.
                entity.setLifeTime(level.m_46467_() + 30);
                entity.setAttackDamage(4f);
                entity.setKnockback(0.2f);
                entity.setAttackAttribute(0);
                // Only this second link is extendable; the instanceof check guards the cast to
                // DoujimaExtendableEntity.
                entity = DoujimaUtils.createFragment(EntityInit.DOUJIMA_EXTENDABLE_ENTITY.get().m_20615_(level), level, this, entity, 0, 0, true, true, false);
                entity.setScale(0.6f);
                if (entity instanceof DoujimaExtendableEntity extendableEntity) extendableEntity.setNormalAttacking(true);
                entity.setLifeTime(level.m_46467_() + 30);
                entity.setAttackDamage(4f);
                entity.setKnockback(0.2f);
                entity.setAttackAttribute(0);
                // Only links two and three get a scale (0.6 and 0.9), and only links one and two
                // set an attack attribute.
                entity = DoujimaUtils.createFragment(EntityInit.DOUJIMA_ENTITY.get().m_20615_(level), level, this, entity, 0, 0, true, true, false);
                entity.setScale(0.9f);
                entity.setLifeTime(level.m_46467_() + 30);
                entity.setAttackDamage(4f);
                entity.setKnockback(0.2f);
                entity = DoujimaUtils.createFragment(EntityInit.DOUJIMA_ENTITY.get().m_20615_(level), level, this, entity, 0, 0, true, true, false);
                entity.setLifeTime(level.m_46467_() + 30);
                entity.setAttackDamage(4f);
                entity.setKnockback(0.2f);
                entity = DoujimaUtils.createFragment(EntityInit.DOUJIMA_ENTITY.get().m_20615_(level), level, this, entity, 0, 0, true, true, false);
                entity.setLifeTime(level.m_46467_() + 30);
                entity.setAttackDamage(4f);
                entity.setKnockback(0.2f);
                entity = DoujimaUtils.createFragment(EntityInit.DOUJIMA_ENTITY.get().m_20615_(level), level, this, entity, 0, 0, true, true, false);
                entity.setLifeTime(level.m_46467_() + 30);
                entity.setAttackDamage(4f);
                entity.setKnockback(0.2f);
                // The three effects last 30, the same as the fragments. MobEffects.f_19597_ is at
                // amplifier 1 and the other two at 0, with the ambient, particle and icon flags
                // all false.
                this.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 30, 1, false, false, false));
                this.m_7292_(new MobEffectInstance(EffectInit.DEFENCE.get(), 30, 0, false, false, false));
                this.m_7292_(new MobEffectInstance(EffectInit.NO_KNOCKBACK.get(), 30, 0, false, false, false));
                cap.setCurrentAction(GhoulAction.NORMAL_ATTACK);
                // ATTACK gets 60 while its stored maximum is 30, and ACTION_LOCK gets 30;
                // ActionUtils.sync is called only after the action and all three values are set.
                cap.setCooldown(CooldownType.ATTACK, 60);
                cap.setCooldown(CooldownType.ACTION_LOCK, 30);
                cap.setMaxCooldown(CooldownType.ATTACK, 30);
                ActionUtils.sync(this);
            });
        }
    }

    @Override
    public void specialAttack(LivingEntity target) {
        if (m_9236_() instanceof ServerLevel level) {
            getCapability(ActionCapability.INSTANCE).ifPresent(cap -> {
                if (cap.isBusy() || cap.isOnCooldown(CooldownType.ATTACK)) return;
                cap.setBusy(true);
                // lunge forward when on the ground
                if (this.m_20096_()) {
                    // Only the horizontal part of m_20154_() is scaled and kept. For example,
                    // (0.6, 0.8, 0) becomes (1.62, 2.16, 0) and then the velocity (1.62, 0, 0).
                    Vec3 f = this.m_20154_().m_82490_(2.7);
                    this.m_20256_(new Vec3(f.f_82479_,0,f.f_82481_));
                    this.f_19864_ = true;
                }
                // This builds the same six-link chain as normalAttack, but each link ends 10 past
                // level.m_46467_() instead of 30, deals 7 damage instead of 4, and has 0.3
                // knockback instead of 0.2.
                DoujimaEntity entity = DoujimaUtils.createFragment(EntityInit.DOUJIMA_ENTITY.get().m_20615_(level), level, this, this, 0, 0, true, true, false);
                entity.setLifeTime(level.m_46467_() + 10);
                entity.setAttackDamage(7f);
                entity.setKnockback(0.3f);
                entity.setAttackAttribute(0);
                entity = DoujimaUtils.createFragment(EntityInit.DOUJIMA_EXTENDABLE_ENTITY.get().m_20615_(level), level, this, entity, 0, 0, true, true, false);
                entity.setScale(0.6f);
                // Here the extendable link is marked with setSpecialAttacking instead of
                // setNormalAttacking.
                if (entity instanceof DoujimaExtendableEntity extendableEntity) extendableEntity.setSpecialAttacking(true);
                entity.setLifeTime(level.m_46467_() + 10);
                entity.setAttackDamage(7f);
                entity.setKnockback(0.3f);
                entity.setAttackAttribute(0);
                entity = DoujimaUtils.createFragment(EntityInit.DOUJIMA_ENTITY.get().m_20615_(level), level, this, entity, 0, 0, true, true, false);
                entity.setScale(0.9f);
                entity.setLifeTime(level.m_46467_() + 10);
                entity.setAttackDamage(7f);
                entity.setKnockback(0.3f);
                entity = DoujimaUtils.createFragment(EntityInit.DOUJIMA_ENTITY.get().m_20615_(level), level, this, entity, 0, 0, true, true, false);
                entity.setLifeTime(level.m_46467_() + 10);
                entity.setAttackDamage(7f);
                entity.setKnockback(0.3f);
                entity = DoujimaUtils.createFragment(EntityInit.DOUJIMA_ENTITY.get().m_20615_(level), level, this, entity, 0, 0, true, true, false);
                entity.setLifeTime(level.m_46467_() + 10);
                entity.setAttackDamage(7f);
                entity.setKnockback(0.3f);
                entity = DoujimaUtils.createFragment(EntityInit.DOUJIMA_ENTITY.get().m_20615_(level), level, this, entity, 0, 0, true, true, false);
                entity.setLifeTime(level.m_46467_() + 10);
                entity.setAttackDamage(7f);
                entity.setKnockback(0.3f);
                this.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 10, 1, false, false, false));
                this.m_7292_(new MobEffectInstance(EffectInit.DEFENCE.get(), 10, 0, false, false, false));
                this.m_7292_(new MobEffectInstance(EffectInit.NO_KNOCKBACK.get(), 10, 0, false, false, false));
                cap.setCurrentAction(GhoulAction.SPECIAL_ATTACK);
                // Each of these is a third of the matching normal-attack value (60, 30 and 30), so
                // special attacks come back three times as fast.
                cap.setCooldown(CooldownType.ATTACK, 20);
                cap.setCooldown(CooldownType.ACTION_LOCK, 10);
                cap.setMaxCooldown(CooldownType.ATTACK, 10);
                ActionUtils.sync(this);
            });
        }
    }

    @Override
    public int m_213860_() {
        return 8;
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(4,new DoujimaAttackGoal<>(this,0.6D,12,7));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.6D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
        // HurtByTargetGoal has no ghoul filter, so anything that hurts the investigator can become
        // its target.
        this.f_21346_.m_25352_(1,new HurtByTargetGoal(this));
        // A candidate with no GhoulCapability maps to an empty result, and orElse(false) rejects
        // it, so only entities whose ghoul state is ACTIVE are chosen.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true,
                target -> target.getCapability(GhoulCapability.INSTANCE)
                        .map(ghoulData -> ghoulData.getCurrentState() == GhoulState.ACTIVE)
                        .orElse(false)
        ));
        // The LivingEntity goal also matches players and uses the same filter at the same number 2
        // as the Player goal above.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, LivingEntity.class, true,
                target -> target.getCapability(GhoulCapability.INSTANCE)
                        .map(ghoulData -> ghoulData.getCurrentState() == GhoulState.ACTIVE)
                        .orElse(false)
        ));
    }
}
