/*
 * Defines an investigator mob that fights by spawning a chain of Doujima fragment entities. Both
 * attacks run in the same order: return if the ActionCapability is busy or the ATTACK cooldown is
 * running, then mark it busy, and spawn seven fragments, each created with the previous one as its
 * parent. After that the mob gives itself three short effects, records the action and cooldowns on
 * the capability, and calls ActionUtils.sync. The normal attack lasts 30 with damage 6, while the
 * special attack lasts 10 with damage 9 and first lunges forward.
 */
package com.github.draleren.entity.investigator;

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

public class AmonInvestigatorEntity extends AbstractInvestigatorEntity {

    public AmonInvestigatorEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        // dodgeRate, effect and quinqueItem are fields inherited from AbstractInvestigatorEntity;
        // 0.7 here is lower than the 0.8 MadoInvestigatorEntity sets.
        this.dodgeRate = 0.7f;
        this.effect = EffectInit.DOUJIMA_EFFECT.get();
        this.quinqueItem = ItemInit.DOUJIMA_ITEM.get();
    }

    @Override
    public void normalAttack(LivingEntity target) {
        // The attack runs only when the value from m_9236_() is a ServerLevel, so anywhere else
        // the call does nothing; that ServerLevel creates every fragment and supplies the
        // m_46467_() value the lifetimes are based on.
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            // If the entity has no ActionCapability, ifPresent skips the whole attack.
            this.getCapability(ActionCapability.INSTANCE).ifPresent(cap -> {
                // A call made while busy or during the ATTACK cooldown returns before anything is
                // spawned or changed.
                if (cap.isBusy() || cap.isOnCooldown(CooldownType.ATTACK)) return;

                // Busy is set before any fragment exists, so the check above rejects further calls
                // until the flag is cleared.
                cap.setBusy(true);

                // The first fragment takes this entity as both owner and parent; every later
                // fragment gets the same two 0.0f values and three booleans, and differs only in
                // its parent.
                DoujimaEntity second = DoujimaUtils.createFragment(EntityInit.DOUJIMA_ENTITY.get().
                        m_20615_(serverLevel),
                        serverLevel, this, this,
                                0.0f, 0.0f, true, true, false);
                // Lifetime is stored as m_46467_() plus 30, the same span as the self effects and
                // the ACTION_LOCK cooldown set below.
                second.setLifeTime(serverLevel.m_46467_() + 30L);
                second.setAttackDamage(6.0f);
                second.setKnockback(0.2f);
                // setAttackAttribute(0) is called only on the second and third fragments; the
                // fourth to eighth are not given it here.
                second.setAttackAttribute(0);

                // The extendable type is cast to DoujimaEntity so it can go through the same
                // createFragment call with second as its parent.
                DoujimaEntity third = DoujimaUtils.createFragment((DoujimaEntity) EntityInit.DOUJIMA_EXTENDABLE_ENTITY.get().
                        m_20615_(serverLevel),
                        serverLevel, this, second,
                                0.0f, 0.0f, true, true, false);
                // Scales in the chain are 0.6 for the third and 0.9 for the fourth; the rest are
                // left unscaled here.
                third.setScale(0.6f);
                // The pattern match guards setNormalAttacking; if the entity is not a
                // DoujimaExtendableEntity the flag is skipped and the chain still continues.
                if (third instanceof DoujimaExtendableEntity extendable) {
                    extendable.setNormalAttacking(true);
                }
                third.setLifeTime(serverLevel.m_46467_() + 30L);
                third.setAttackDamage(6.0f);
                third.setKnockback(0.2f);
                third.setAttackAttribute(0);

                // The order of creation defines the links: fourth hangs from third, fifth from
                // fourth, and so on until eighth hangs from seventh.
                DoujimaEntity fourth = DoujimaUtils.createFragment(EntityInit.DOUJIMA_ENTITY.get().
                        m_20615_(serverLevel),
                        serverLevel, this, third,
                                0.0f, 0.0f, true, true, false);
                fourth.setScale(0.9f);
                fourth.setLifeTime(serverLevel.m_46467_() + 30L);
                fourth.setAttackDamage(6.0f);
                fourth.setKnockback(0.2f);

                DoujimaEntity fifth = DoujimaUtils.createFragment(EntityInit.DOUJIMA_ENTITY.get().
                        m_20615_(serverLevel),
                        serverLevel, this, fourth,
                                0.0f, 0.0f, true, true, false);
                fifth.setLifeTime(serverLevel.m_46467_() + 30L);
                fifth.setAttackDamage(6.0f);
                fifth.setKnockback(0.2f);

                DoujimaEntity sixth = DoujimaUtils.createFragment(EntityInit.DOUJIMA_ENTITY.get().
                        m_20615_(serverLevel),
                        serverLevel, this, fifth,
                                0.0f, 0.0f, true, true, false);
                sixth.setLifeTime(serverLevel.m_46467_() + 30L);
                sixth.setAttackDamage(6.0f);
                sixth.setKnockback(0.2f);

                DoujimaEntity seventh = DoujimaUtils.createFragment(EntityInit.DOUJIMA_ENTITY.get().
                        m_20615_(serverLevel),
                        serverLevel, this, sixth,
                                0.0f, 0.0f, true, true, false);
                seventh.setLifeTime(serverLevel.m_46467_() + 30L);
                seventh.setAttackDamage(6.0f);
                seventh.setKnockback(0.2f);

                DoujimaEntity eighth = DoujimaUtils.createFragment(EntityInit.DOUJIMA_ENTITY.get().
                        m_20615_(serverLevel),
                        serverLevel, this, seventh,
                                0.0f, 0.0f, true, true, false);
                eighth.setLifeTime(serverLevel.m_46467_() + 30L);
                eighth.setAttackDamage(6.0f);
                eighth.setKnockback(0.2f);

                // All three self effects last 30, matching the fragments; the first has amplifier
                // 1 and the others 0, and the three false arguments turn off the ambient flag, the
                // particles and the icon.
                this.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 30, 1, false, false, false));
                this.m_7292_(new MobEffectInstance(EffectInit.DEFENCE.get(), 30, 0, false, false, false));
                this.m_7292_(new MobEffectInstance(EffectInit.NO_KNOCKBACK.get(), 30, 0, false, false, false));

                cap.setCurrentAction(GhoulAction.NORMAL_ATTACK);
                // Normal attack cooldowns are ATTACK 60, ACTION_LOCK 30 and ATTACK max 30, each
                // three times the special attack's 20, 10 and 10.
                cap.setCooldown(CooldownType.ATTACK, 60);
                cap.setCooldown(CooldownType.ACTION_LOCK, 30);
                cap.setMaxCooldown(CooldownType.ATTACK, 30);

                // sync comes last so it sees the busy flag, the current action and the cooldowns
                // set above.
                ActionUtils.sync(this);
            });
        }
    }

    /**
     * Builds the same seven-fragment chain as normalAttack, but with lifetimes, effects and
     * ACTION_LOCK of 10 instead of 30, damage 9 instead of 6 and knockback 0.3 instead of 0.2.
     */
    @Override
    public void specialAttack(LivingEntity target) {
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            this.getCapability(ActionCapability.INSTANCE).ifPresent(cap -> {
                if (cap.isBusy() || cap.isOnCooldown(CooldownType.ATTACK)) return;

                cap.setBusy(true);

                // Lunge forward along the look direction when on the ground
                if (this.m_20096_()) {
                    // The result of m_20154_() is passed through m_82490_(2.7), and only its x and
                    // z parts go into the Vec3 given to m_20256_, with y fixed at 0.
                    Vec3 look = this.m_20154_().m_82490_(2.7);
                    this.m_20256_(new Vec3(look.f_82479_, 0.0, look.f_82481_));
                    // f_19864_ is set only in this grounded branch, right after the new Vec3 is
                    // applied.
                    this.f_19864_ = true;
                }

                DoujimaEntity second = DoujimaUtils.createFragment(EntityInit.DOUJIMA_ENTITY.get().
                        m_20615_(serverLevel),
                        serverLevel, this, this,
                                0.0f, 0.0f, true, true, false);
                // The 10 here matches the 10-long self effects and the ACTION_LOCK below.
                second.setLifeTime(serverLevel.m_46467_() + 10L);
                second.setAttackDamage(9.0f);
                second.setKnockback(0.3f);
                second.setAttackAttribute(0);

                DoujimaEntity third = DoujimaUtils.createFragment((DoujimaEntity) EntityInit.DOUJIMA_EXTENDABLE_ENTITY.get().
                        m_20615_(serverLevel),
                        serverLevel, this, second,
                                0.0f, 0.0f, true, true, false);
                third.setScale(0.6f);
                if (third instanceof DoujimaExtendableEntity extendable) {
                    // This call replaces normalAttack's setNormalAttacking and is the only
                    // difference in how the extendable fragment is set up.
                    extendable.setSpecialAttacking(true);
                }
                third.setLifeTime(serverLevel.m_46467_() + 10L);
                third.setAttackDamage(9.0f);
                third.setKnockback(0.3f);
                third.setAttackAttribute(0);

                DoujimaEntity fourth = DoujimaUtils.createFragment(EntityInit.DOUJIMA_ENTITY.get().
                        m_20615_(serverLevel),
                        serverLevel, this, third,
                                0.0f, 0.0f, true, true, false);
                fourth.setScale(0.9f);
                fourth.setLifeTime(serverLevel.m_46467_() + 10L);
                fourth.setAttackDamage(9.0f);
                fourth.setKnockback(0.3f);

                DoujimaEntity fifth = DoujimaUtils.createFragment(EntityInit.DOUJIMA_ENTITY.get().
                        m_20615_(serverLevel),
                        serverLevel, this, fourth,
                                0.0f, 0.0f, true, true, false);
                fifth.setLifeTime(serverLevel.m_46467_() + 10L);
                fifth.setAttackDamage(9.0f);
                fifth.setKnockback(0.3f);

                DoujimaEntity sixth = DoujimaUtils.createFragment(EntityInit.DOUJIMA_ENTITY.get().
                        m_20615_(serverLevel),
                        serverLevel, this, fifth,
                                0.0f, 0.0f, true, true, false);
                sixth.setLifeTime(serverLevel.m_46467_() + 10L);
                sixth.setAttackDamage(9.0f);
                sixth.setKnockback(0.3f);

                DoujimaEntity seventh = DoujimaUtils.createFragment(EntityInit.DOUJIMA_ENTITY.get().
                        m_20615_(serverLevel),
                        serverLevel, this, sixth,
                                0.0f, 0.0f, true, true, false);
                seventh.setLifeTime(serverLevel.m_46467_() + 10L);
                seventh.setAttackDamage(9.0f);
                seventh.setKnockback(0.3f);

                DoujimaEntity eighth = DoujimaUtils.createFragment(EntityInit.DOUJIMA_ENTITY.get().
                        m_20615_(serverLevel),
                        serverLevel, this, seventh,
                                0.0f, 0.0f, true, true, false);
                eighth.setLifeTime(serverLevel.m_46467_() + 10L);
                eighth.setAttackDamage(9.0f);
                eighth.setKnockback(0.3f);

                this.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 10, 1, false, false, false));
                this.m_7292_(new MobEffectInstance(EffectInit.DEFENCE.get(), 10, 0, false, false, false));
                this.m_7292_(new MobEffectInstance(EffectInit.NO_KNOCKBACK.get(), 10, 0, false, false, false));

                cap.setCurrentAction(GhoulAction.SPECIAL_ATTACK);
                cap.setCooldown(CooldownType.ATTACK, 20);
                cap.setCooldown(CooldownType.ACTION_LOCK, 10);
                cap.setMaxCooldown(CooldownType.ATTACK, 10);

                ActionUtils.sync(this);
            });
        }
    }

    @Override
    public int m_213860_() {
        // Returns the constant 8, where MadoInvestigatorEntity returns 10.
        return 8;
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new FloatGoal(this)); // Flotar en agua
        // The attack goal sits at priority 4, ahead of wandering at 5 and looking at 6, since
        // Minecraft's goal selector favours lower numbers.
        this.f_21345_.m_25352_(4, new DoujimaAttackGoal<>(this, 0.6, 12, 7.0f)); // Ataque
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.6)); // Deambular
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0f)); // Mirar al jugador
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this)); // Mirar al rededor

        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this)); // Atacar al atacante
        // A player qualifies only if its GhoulCapability reports GhoulState.ACTIVE; without the
        // capability the optional is empty and orElse(false) rejects it.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class,
                true, target -> target.getCapability(GhoulCapability.INSTANCE).map(c -> c.getCurrentState() == GhoulState.ACTIVE).orElse(false))); // Atacar al más cercano
        // This goal applies the same ACTIVE check to any LivingEntity, so players can match it
        // too; both target goals share priority 2, below HurtByTargetGoal at 1.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, LivingEntity.class,
                true, target -> target.getCapability(GhoulCapability.INSTANCE).map(c -> c.getCurrentState() == GhoulState.ACTIVE).orElse(false)));
    }
}
