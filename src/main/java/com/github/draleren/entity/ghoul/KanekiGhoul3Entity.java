/*
 * Defines a ghoul mob that, when activated on the server, grows a kagune of three tentacles from a
 * shared root fragment and then switches its ghoul state to ACTIVE. activate builds the root and
 * calls createTentacle once per tentacle. Each call chains six jointed fragments and an extendable
 * striking end, and records chosen fragment ids in the mob's persistent data. normalAttack and
 * specialAttack start timed actions through the action capability, while the goal setup drives
 * movement, looking and retaliation.
 */
package com.github.draleren.entity.ghoul;

import com.github.draleren.capability.action.ActionCapability;
import com.github.draleren.capability.action.CooldownType;
import com.github.draleren.capability.action.GhoulAction;
import com.github.draleren.capability.ghoul.GhoulCapability;
import com.github.draleren.capability.ghoul.GhoulState;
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
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class KanekiGhoul3Entity extends AbstractGhoulEntity {

    /**
     * Overrides inherited tuning fields; KanekiGhoul4Entity sets the same fields higher (0.9
     * speed, 7 ticks, 0.9 dodgeRate, 50 invExp).
     */
    public KanekiGhoul3Entity(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        this.speed = 0.7f;
        this.accelCoolDownTicks = 9;
        this.activeEffect = EffectInit.KANEKI_GHOUL_3_ACTIVE_EFFECT.get();
        this.dodgeRate = 0.5f;
        this.invExp = 5;
    }

    @Override
    public void activate() {
        // The isActive guard stops a repeated call from spawning a second set of tentacles, and
        // fragments are only created on a server level. The root comes first because each tentacle
        // chains its first fragment to it.
        if (!this.isActive() && this.m_9236_() instanceof ServerLevel serverLevel) {

            KanekiKaguneEntity root = KanekiKaguneUtils.createFragment(serverLevel, this, this,
                    0, 0, false, false, false);

            // Tentacles 0 and 2 grow on the right (sign +1) and tentacle 1 on the left; 0 and 1
            // are upward, 2 is not, and tentacle 1 alone has zero pitch.
            createTentacle(0, serverLevel, this, root, 0.1f, true, true);
            createTentacle(1, serverLevel, this, root, 0, false, true);
            createTentacle(2, serverLevel, this, root, 0.1f, true, false);
            

            // The state changes only after all fragments exist, and GhoulCapUtils.sync sends it
            // on; without a ghoul capability the tentacles still spawn but the state is left as it
            // was.
            this.getCapability(GhoulCapability.INSTANCE).ifPresent(cap -> {
                cap.setCurrentState(GhoulState.ACTIVE);
                GhoulCapUtils.sync(this);
            });
        }
    }

    /**
     * Links one fragment to root, five more each to the previous one, and an extendable fragment
     * last. Base yaw steps by pi/6 per link: pi/6 for the first, then (i+2)*pi/6 for i=0..4, so
     * the fifth loop link sits at pi, negated on the left.
     */
    private static void createTentacle(int index, ServerLevel level, LivingEntity ghoul, KanekiKaguneEntity root,
                                       float pitch, boolean right, boolean upward) {
        int sign = right ? 1 : -1;
        KanekiKaguneEntity previous = KanekiKaguneUtils.createFragment(level, ghoul, root,
                sign * (float) Math.PI * 1/6.0f, pitch, upward, false, true);

        // rYaw feeds setRunVariables: zero on every link of tentacle 2, otherwise sign*pi/6 on
        // this first link.
        float rYaw = 0f;
        if (index == 2) {
            rYaw = 0f;
        }
        else {
            rYaw = sign * (float) Math.PI / 6.0f;
        }
        previous.setRunVariables(false, -0.025f, false, false, true, rYaw, 0.1f);

        // Only the centre tentacle (index 1) records its links, from center_tentacle_0 for this
        // link up to center_tentacle_5.
        if (index == 1) {
            ghoul.getPersistentData().m_128362_("center_tentacle_" + 0, previous.m_20148_());
        }

        for (int i = 0; i < 5; i++) {
            previous = KanekiKaguneUtils.createFragment(level, ghoul,
                    previous, sign * (float) Math.PI * (1+(i + 1)) / 6.0f, pitch, upward, false, true);
            if (index == 1) {
                ghoul.getPersistentData().m_128362_("center_tentacle_" + (i + 1), previous.m_20148_());
            }
            if (index == 2) {
                rYaw = 0f;
            }
            else {
                // Loop-link rYaw peaks mid-tentacle: i=0 and 4 give pi/16, i=1 and 3 give 2pi/16,
                // i=2 gives 3pi/16, each times sign.
                rYaw = switch (i) {
                    case 1, 3:
                        yield sign * (float) Math.PI * 2.0f / 16.0f;
                    case 2:
                        yield sign * (float) Math.PI * 3.0f / 16.0f;
                    case 0, 4:
                        yield sign * (float) Math.PI / 16.0f;
                    default:
                        yield rYaw;
                };
            }

            // The first flag is true on even links (i=0, 2, 4); the last value is 0.025 for
            // tentacle 2 and 0.075 for the others.
            previous.setRunVariables(i % 2 == 0, -0.05f, false, false,
                    true, rYaw, index == 2 ? 0.025f : 0.075f);
        }

        // The end piece comes from the extendable entity type and chains to the fifth loop link;
        // damage 6 and 12, the tip and the extendable_<index> record apply only if the returned
        // fragment is an ExtendableKanekiKaguneEntity.
        previous = KanekiKaguneUtils.createFragment(EntityInit.KANEKI_KAGUNE_EXTENDABLE_ENTITY.get().m_20615_(level), level, ghoul,
                previous, 0, 0, upward, true, false);
        if (previous instanceof ExtendableKanekiKaguneEntity extendableKanekiKaguneEntity) {
            extendableKanekiKaguneEntity.setNormalDamage(6.0f);
            extendableKanekiKaguneEntity.setSpecialDamage(12.0f);
            extendableKanekiKaguneEntity.createTip();
            ghoul.getPersistentData().m_128362_("extendable_" + index, extendableKanekiKaguneEntity.m_20148_());
        }
    }

    @Override
    public void normalAttack(LivingEntity target) {
        // Acts only on the server and only when the mob is not busy and its ATTACK cooldown has
        // run out; otherwise nothing changes.
        if (this.m_9236_() instanceof  ServerLevel serverLevel) {
            this.getCapability(ActionCapability.INSTANCE).ifPresent(cap -> {
                if (!cap.isBusy() && !cap.isOnCooldown(CooldownType.ATTACK)) {
                    cap.setBusy(true);
                    cap.setCurrentAction(GhoulAction.NORMAL_ATTACK);
                    // ATTACK is set to 80 ticks while its max is recorded as 40; ACTION_LOCK and
                    // the hidden effect (amplifier 1, no particles or icon) both last 40 ticks,
                    // and ActionUtils.sync then sends the new action state.
                    cap.setCooldown(CooldownType.ATTACK, 80);
                    cap.setCooldown(CooldownType.ACTION_LOCK, 40);
                    cap.setMaxCooldown(CooldownType.ATTACK, 40);
                    this.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 1, false, false, false));
                    ActionUtils.sync(this);
                }
            });
        }
    }

    @Override
    public void specialAttack(LivingEntity target) {
        if (this.m_9236_() instanceof  ServerLevel serverLevel) {
            this.getCapability(ActionCapability.INSTANCE).ifPresent(cap -> {
                if (!cap.isBusy() && !cap.isOnCooldown(CooldownType.ATTACK)) {
                    cap.setBusy(true);
                    cap.setCurrentAction(GhoulAction.SPECIAL_ATTACK);
                    // A shorter cycle than normalAttack: 20 ticks of ATTACK cooldown with a
                    // recorded max of 10, plus a 10-tick ACTION_LOCK and effect.
                    cap.setCooldown(CooldownType.ATTACK, 20);
                    cap.setCooldown(CooldownType.ACTION_LOCK, 10);
                    cap.setMaxCooldown(CooldownType.ATTACK, 10);
                    this.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 10, 1, false, false, false));
                    ActionUtils.sync(this);
                }
            });
        }
    }

    @Override
    public int m_213860_() {
        // Fixed at 8; KanekiGhoul4Entity returns 12.
        return 8;
    }

    @Override
    protected void m_8099_() {
        // Lower numbers win: floating comes first, the attack goal at 4 outranks strolling at 5,
        // and both look goals share 6. The only target goal here is HurtByTargetGoal.
        this.f_21345_.m_25352_(1, new FloatGoal(this));

        this.f_21345_.m_25352_(4, new KanekiAttackGoal<>(this, 0.6D, 16, 7.0F));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.6D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
    }
}
