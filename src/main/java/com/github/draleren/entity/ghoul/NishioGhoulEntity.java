/*
 * Defines a ghoul mob that grows a chain of kagune fragments when activated and fights with timed
 * attacks gated by an action capability. The constructor sets movement and dodge tuning and
 * registers the NishioAttackGoal held in a field. activate() later sets that goal's direction to
 * match the way its fragments curve. activate() also saves the UUID of the extendable fragment in
 * persistent data under "extendable", and faceTargetBody() reads that key back to aim from that
 * fragment instead of from the body. normalAttack() and specialAttack() act only on a server level
 * and only when the capability is neither busy nor on ATTACK cooldown, then sync it.
 */
package com.github.draleren.entity.ghoul;

import com.github.draleren.capability.action.ActionCapability;
import com.github.draleren.capability.action.CooldownType;
import com.github.draleren.capability.action.GhoulAction;
import com.github.draleren.capability.ghoul.GhoulCapability;
import com.github.draleren.capability.ghoul.GhoulState;
import com.github.draleren.entity.ghoul.goal.NishioAttackGoal;
import com.github.draleren.entity.kagune.AbstractKaguneEntity;
import com.github.draleren.entity.kagune.ExtendableNishioKaguneEntity;
import com.github.draleren.entity.kagune.NishioKaguneEntity;
import com.github.draleren.init.EffectInit;
import com.github.draleren.init.EntityInit;
import com.github.draleren.util.ActionUtils;
import com.github.draleren.util.GhoulCapUtils;
import com.github.draleren.util.NishioKaguneUtils;

import java.util.Random;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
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

public class NishioGhoulEntity extends AbstractGhoulEntity
{
    // region Fields
    NishioAttackGoal<NishioGhoulEntity> goal =
            new NishioAttackGoal<>(this, 0.6D, 12, 8.0F, false);
    // endregion

    public NishioGhoulEntity(EntityType<? extends Monster> pEntityType, Level pLevel)
    {
        super(pEntityType, pLevel);
        this.speed = 0.8F;
        this.accelCoolDownTicks = 8;
        this.activeEffect = EffectInit.NISHIO_GHOUL_ACTIVE_EFFECT.get();
        // Field initializers run after super() returns, so goal is set by this point in the
        // constructor body. At priority 4 it sits between the float goal (1) and the stroll goal
        // (5) added in m_8099_.
        this.f_21345_.m_25352_(4, this.goal);
        this.dodgeRate = 0.6F;
        this.invExp = 20;
    }

    /**
     * Returns a fixed 10, where the Tsukiyama ghoul returns 12 from the same method.
     */
    public int m_213860_() {
        return 10;
    }

    /**
     * Builds the kagune only on a server level and only while isActive() is false. All fragments
     * are created before the ACTIVE state is set and synced.
     */
    public void activate() {
        if (!this.isActive() && this.m_9236_() instanceof ServerLevel level)
        {
            // create kagune fragments
            var previous = NishioKaguneUtils.createFragment(level, this, this, 0, 0, false, false, false);
            // randomly decide whether clockwise or counter-clockwise
            boolean right = new Random().nextFloat() > 0.5F;
            // sign mirrors every angle below. With right false, the side fragment sits at -π/6
            // instead of π/6 and the whole chain bends the other way.
            int sign = right ? 1 : -1;
            // set goal direction
            this.goal.setRight(right);
            // side fragment off the base
            NishioKaguneUtils.createFragment(level, this, previous, sign * (float) Math.PI * 1 / 6, 0, false, false, true);
            // other fragments
            for (int i = 1; i < 6; i++)
            {
                // Each pass attaches a new fragment to the one before, so the five form a chain.
                // The angle grows by π/6 per step, from 2π/6 at i=1 to π at i=5, times sign.
                previous = NishioKaguneUtils.createFragment(level, this, previous, sign * (float) Math.PI * (1 + i) / 6, 0, false, false, true);
                // Per-fragment yaw offset: i=1 gets sign·π/10, i=2 gets none, i=3 and i=5 get
                // -sign·π/10, and i=4 gets -sign·π/5.
                float rYaw = switch (i)
                {
                    case 1 -> sign * (float) Math.PI / 10;
                    case 2 -> 0;
                    case 3, 5 -> -sign * (float) Math.PI / 10;
                    case 4 -> -sign * (float) Math.PI * 2 / 10;
                    default -> sign * (float) Math.PI * (1 + i) / 6;
                };
                // Only the even steps, i=2 and i=4, pass true as the first argument. Every
                // fragment gets the same -0.025F and the yaw chosen above.
                previous.setRunVariables(i % 2 == 0, -0.025F, false, false, true, rYaw, 0);
            }
            // extendable fragment
            previous = NishioKaguneUtils.createFragment(EntityInit.NISHIO_KAGUNE_EXTENDABLE_ENTITY.get().m_20615_(level), level, this, previous, 0, 0, false, true, false);
            // The tip is created and the UUID saved only when the created fragment is an
            // ExtendableNishioKaguneEntity; faceTargetBody() depends on this saved key.
            if (previous instanceof ExtendableNishioKaguneEntity tip)
            {
                tip.createTip();
                this.getPersistentData().m_128362_("extendable", tip.m_20148_());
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
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.6));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, false));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, false));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, KanekiGhoul3Entity.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, KirishimaGhoulAEntity.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, TsukiyamaGhoulEntity.class, true));
    }

    /**
     * Turns the body toward target, measuring the horizontal offset from the extendable fragment
     * when it can be found and from this entity otherwise.
     */
    protected void faceTargetBody(LivingEntity target, float maxTurn)
    {
        double dx = target.m_20185_() - this.m_20185_();
        double dz = target.m_20189_() - this.m_20189_();
        // if the extendable kagune exists, measure the direction from it
        CompoundTag tag = this.getPersistentData();
        // The lookup needs a server level and the key saved by activate(). If the UUID finds no
        // entity, or one that is not an AbstractKaguneEntity, the offsets from this entity's own
        // position stay in use.
        if (this.m_9236_() instanceof ServerLevel level && tag.m_128441_("extendable"))
        {
            UUID uuid = tag.m_128342_("extendable");
            Entity entity = level.m_8791_(uuid);
            if (entity instanceof AbstractKaguneEntity)
            {
                dx = target.m_20185_() - entity.m_20185_();
                dz = target.m_20189_() - entity.m_20189_();
            }
        }
        // Multiplying by 57.29577951308232 (180/π) turns the radian angle into degrees before the
        // 90-degree shift.
        float targetYaw = (float) (Mth.m_14136_(dz, dx) * 57.29577951308232D) - 90.0F;
        float newYaw = Mth.m_14148_(this.m_146908_(), targetYaw, maxTurn);
        // The new yaw goes to the entity yaw and to both f_20883_ and f_20885_, so all three hold
        // the same value after the call.
        this.m_146922_(newYaw);
        this.f_20883_ = newYaw;
        this.f_20885_ = newYaw;
    }

    /**
     * Starts an attack by locking the capability: ATTACK cooldown 80, ACTION_LOCK 40 and ATTACK
     * max cooldown 40. It also adds a 40-tick effect at amplifier 1 with all three display flags
     * false.
     */
    public void normalAttack(LivingEntity target)
    {
        if (this.m_9236_() instanceof ServerLevel)
        {
            this.getCapability(ActionCapability.INSTANCE).ifPresent(cap ->
            {
                // A call made while busy or during ATTACK cooldown changes nothing, so repeated
                // calls cannot restart an attack in progress.
                if (!cap.isBusy() && !cap.isOnCooldown(CooldownType.ATTACK))
                {
                    cap.setBusy(true);
                    cap.setCurrentAction(GhoulAction.NORMAL_ATTACK);
                    cap.setCooldown(CooldownType.ATTACK, 80);
                    cap.setCooldown(CooldownType.ACTION_LOCK, 40);
                    cap.setMaxCooldown(CooldownType.ATTACK, 40);
                    this.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 1, false, false, false));
                    // One sync after every field is set carries the busy flag, action and
                    // cooldowns together.
                    ActionUtils.sync(this);
                }
            });
        }
    }

    /**
     * Same gate and timings as normalAttack(); only the recorded action differs, SPECIAL_ATTACK
     * instead of NORMAL_ATTACK.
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
                    cap.setCurrentAction(GhoulAction.SPECIAL_ATTACK);
                    cap.setCooldown(CooldownType.ATTACK, 80);
                    cap.setCooldown(CooldownType.ACTION_LOCK, 40);
                    cap.setMaxCooldown(CooldownType.ATTACK, 40);
                    this.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 1, false, false, false));
                    ActionUtils.sync(this);
                }
            });
        }
    }
}
