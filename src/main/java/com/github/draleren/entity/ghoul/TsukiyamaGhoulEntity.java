/*
 * Defines a ghoul mob with high dodge tuning whose activation builds a short kagune chain of two
 * origin fragments and one extendable fragment, and whose attacks are timed through an action
 * capability. activate() saves the extendable fragment's UUID in persistent data under
 * "extendable_t". m_8099_ registers TsukiyamaAttackGoal alongside wandering goals and target goals
 * that include other ghoul types such as NishioGhoulEntity. Both attack methods act only on a
 * server level and only when the capability is free. performDodge() either calls acceleration() or
 * adds a sideways hop to the current motion.
 */
package com.github.draleren.entity.ghoul;

import com.github.draleren.capability.action.ActionCapability;
import com.github.draleren.capability.action.CooldownType;
import com.github.draleren.capability.action.GhoulAction;
import com.github.draleren.capability.ghoul.GhoulCapability;
import com.github.draleren.capability.ghoul.GhoulState;
import com.github.draleren.entity.ghoul.goal.TsukiyamaAttackGoal;
import com.github.draleren.entity.kagune.ExtendableTsukiyamaKaguneEntity;
import com.github.draleren.entity.kagune.TsukiyamaKaguneEntity;
import com.github.draleren.init.EffectInit;
import com.github.draleren.init.EntityInit;
import com.github.draleren.init.ItemInit;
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
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class TsukiyamaGhoulEntity extends AbstractGhoulEntity
{
    // region Fields
    public long defenceTick = 0;
    // endregion

    public TsukiyamaGhoulEntity(EntityType<? extends Monster> pEntityType, Level pLevel)
    {
        super(pEntityType, pLevel);
        this.speed = 0.9F;
        this.accelCoolDownTicks = 7;
        this.activeEffect = EffectInit.TSUKIYAMA_GHOUL_ACTIVE_EFFECT.get();
        // At 0.9, performDodge() picks acceleration() about nine times in ten whenever the
        // capability is free and DODGE is not on cooldown.
        this.dodgeRate = 0.9F;
        this.invExp = 50;
        this.mask = ItemInit.TSUKIYAMA_MASK.get();
    }

    public int m_213860_() {
        return 12;
    }

    /**
     * Builds the kagune only on a server level while isActive() is false, then sets and syncs the
     * ACTIVE state.
     */
    public void activate() {
        if (!this.isActive() && this.m_9236_() instanceof ServerLevel level)
        {
            // create kagune fragments
            TsukiyamaKaguneEntity root = EntityInit.TSUKIYAMA_KAGUNE_ORIGIN_ENTITY.get().m_20615_(level);
            // The first origin fragment is attached to this entity with no angle.
            var previous = TsukiyamaKaguneUtils.createFragment(root, level, this, this, 0, 0, false, false, false);
            // create root fragments
            previous = TsukiyamaKaguneUtils.createFragment(EntityInit.TSUKIYAMA_KAGUNE_ORIGIN_ENTITY.get().m_20615_(level), level, this, previous, (float) Math.PI / 2, 0, false, false, false);
            previous.setScale(0.325f);
            // The extendable fragment continues the chain from the shrunk one.
            previous = TsukiyamaKaguneUtils.createFragment(EntityInit.TSUKIYAMA_KAGUNE_EXTENDABLE_ENTITY.get().m_20615_(level), level, this, previous, 0, 0, false, true, false);
            // The tip and the saved UUID exist only if the created entity is an
            // ExtendableTsukiyamaKaguneEntity.
            if (previous instanceof ExtendableTsukiyamaKaguneEntity ex)
            {
                ex.createTip();
                // Stored under "extendable_t", a different key from the "extendable" key the
                // Nishio ghoul uses.
                this.getPersistentData().m_128362_("extendable_t", ex.m_20148_());
            }
            // set the active state
            this.getCapability(GhoulCapability.INSTANCE).ifPresent(ghoul ->
            {
                ghoul.setCurrentState(GhoulState.ACTIVE);
                GhoulCapUtils.sync(this);
            });
        }
    }

    @Override
    protected void m_8099_()
    {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.6));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
        // Unlike the Nishio ghoul, the attack goal is created here at priority 4 and no reference
        // to it is kept.
        this.f_21345_.m_25352_(4, new TsukiyamaAttackGoal<>(this, 0.6, 8, 6.0F));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, false));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, false));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, KanekiGhoul3Entity.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, KirishimaGhoulTEntity.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, KirishimaGhoulAEntity.class, true));
        // NishioGhoulEntity lists this class among its own target goals in turn, so each of the
        // two types targets the other.
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, NishioGhoulEntity.class, true));
    }

    /**
     * Same gate as the Nishio version but with shorter timings: ATTACK cooldown 60, ACTION_LOCK
     * 30, ATTACK max cooldown 30, and a 30-tick effect at amplifier 1.
     */
    public void normalAttack(LivingEntity target)
    {
        if (this.m_9236_() instanceof ServerLevel)
        {
            this.getCapability(ActionCapability.INSTANCE).ifPresent(cap ->
            {
                if (!cap.isBusy() && !cap.isOnCooldown(CooldownType.ATTACK))
                {
                    cap.setBusy(true);
                    cap.setCurrentAction(GhoulAction.NORMAL_ATTACK);
                    cap.setCooldown(CooldownType.ATTACK, 60);
                    cap.setCooldown(CooldownType.ACTION_LOCK, 30);
                    cap.setMaxCooldown(CooldownType.ATTACK, 30);
                    this.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 30, 1, false, false, false));
                    ActionUtils.sync(this);
                }
            });
        }
    }

    /**
     * Runs the same steps and timings as normalAttack().
     */
    public void specialAttack(LivingEntity target)
    {
        if (this.m_9236_() instanceof ServerLevel)
        {
            this.getCapability(ActionCapability.INSTANCE).ifPresent(cap ->
            {
                if (!cap.isBusy() && !cap.isOnCooldown(CooldownType.ATTACK))
                {
                    cap.setBusy(true);
                    cap.setCurrentAction(GhoulAction.NORMAL_ATTACK);
                    cap.setCooldown(CooldownType.ATTACK, 60);
                    cap.setCooldown(CooldownType.ACTION_LOCK, 30);
                    cap.setMaxCooldown(CooldownType.ATTACK, 30);
                    this.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 30, 1, false, false, false));
                    ActionUtils.sync(this);
                }
            });
        }
    }

    /**
     * Reacts to danger either by calling acceleration() or by adding a sideways hop to the current
     * motion. Unlike the attack methods, it has no server-level check.
     */
    protected void performDodge(Entity danger)
    {
        this.getCapability(ActionCapability.INSTANCE).ifPresent(cap ->
        {
            // The chance roll happens only when the capability is free and DODGE is not on
            // cooldown. Failing any of the three checks, being busy included, leads to the hop.
            if (!cap.isBusy() && !cap.isOnCooldown(CooldownType.DODGE) && new Random().nextFloat() < this.dodgeRate)
            {
                this.acceleration();
            }
            else
            {
                // otherwise hop sideways, perpendicular to the danger's motion
                Vec3 dangerDir = danger.m_20184_().m_82541_();
                // (-z, 0, x) is the horizontal perpendicular of the danger's direction, since
                // their dot product -x·z + z·x is zero. For example, danger moving along (1,0,0)
                // gives (0,0,1).
                Vec3 dodgeVector = new Vec3(-dangerDir.f_82481_, 0, dangerDir.f_82479_);
                // A random boolean from m_217043_ mirrors the hop to the other side.
                if (this.m_217043_().m_188499_())
                    dodgeVector = dodgeVector.m_82490_(-1);
                // Normalized again and scaled, so the sideways push has length 0.8 whatever the
                // danger's speed.
                dodgeVector = dodgeVector.m_82541_().m_82490_(0.8D);
                // Adds to the existing motion instead of replacing it, with a fixed upward 0.4.
                this.m_20256_(this.m_20184_().m_82520_(dodgeVector.f_82479_, 0.4D, dodgeVector.f_82481_));
            }
        });
    }
}
