/*
 * Defines a stronger ghoul mob that, when activated on the server, grows four tentacles from a
 * shared root fragment and marks its ghoul state ACTIVE. activate builds the root and calls
 * createTentacle once per tentacle. Each call chains six jointed fragments and an extendable end,
 * storing the left tentacles' link ids and every extendable id in persistent data. The attack
 * methods start timed actions through the action capability. The goal setup adds hunting of
 * players and KirishimaGhoulAEntity mobs on top of retaliation.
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
import com.github.draleren.init.ItemInit;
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
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class KanekiGhoul4Entity extends AbstractGhoulEntity {

    /**
     * Higher tuning than KanekiGhoul3Entity and, unlike it, sets mask to the KANEKI_MASK item.
     */
    public KanekiGhoul4Entity(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        this.speed = 0.9f;
        this.accelCoolDownTicks = 7;
        this.activeEffect = EffectInit.KANEKI_GHOUL_4_ACTIVE_EFFECT.get();
        this.dodgeRate = 0.9f;
        this.invExp = 50;
        this.mask = ItemInit.KANEKI_MASK.get();
    }

    @Override
    public void activate() {
        // Same guard and root-first order as the third form, but with four tentacles, all at pitch
        // 0.1.
        if (!this.isActive() && this.m_9236_() instanceof ServerLevel serverLevel) {

            KanekiKaguneEntity root = KanekiKaguneUtils.createFragment(serverLevel, this, this,
                    0, 0, false, false, false);

            // Indices 0 and 2 are on the right (sign +1) and 1 and 3 on the left; 0 and 1 are
            // upward, 2 and 3 are not.
            createTentacle(0, serverLevel, this, root, 0.1f, true, true);
            createTentacle(1, serverLevel, this, root, 0.1f, false, true);
            createTentacle(2, serverLevel, this, root, 0.1f, true, false);
            createTentacle(3, serverLevel, this, root, 0.1f, false, false);
            

            this.getCapability(GhoulCapability.INSTANCE).ifPresent(cap -> {
                cap.setCurrentState(GhoulState.ACTIVE);
                GhoulCapUtils.sync(this);
            });
        }
    }

    /**
     * Links six fragments and an extendable end to root. Base yaw steps pi/6 per link, from pi/6
     * for the first to pi for the fifth loop link (i=4 gives 6*pi/6), negated on the left.
     */
    private static void createTentacle(int index, ServerLevel level, LivingEntity ghoul, KanekiKaguneEntity root,
                                       float pitch, boolean right, boolean upward) {
        int sign = right ? 1 : -1;
        KanekiKaguneEntity previous = KanekiKaguneUtils.createFragment(level, ghoul, root,
                sign * (float) Math.PI * 1/6.0f, pitch, upward, false, true);

        // Left tentacles 1 and 3 record each link as tentacle_<index>_<n>, n running from 0 here
        // to 5; this first link gets no setRunVariables call.
        if (index == 1 || index == 3) {
            ghoul.getPersistentData().m_128362_("tentacle_" + index + "_" + 0, previous.m_20148_());
        }

        for (int i = 0; i < 5; i++) {
            previous = KanekiKaguneUtils.createFragment(level, ghoul,
                    previous, sign * (float) Math.PI * (1+(i + 1)) / 6.0f, pitch, upward, false, true);
            if (index == 1 || index == 3) {
                ghoul.getPersistentData().m_128362_("tentacle_" + index + "_" + (i + 1), previous.m_20148_());
            }
            float rYaw = sign * (float) Math.PI * (1+(i + 1)) / 6.0f;
            // Whichever switch applies covers every i from 0 to 4. Upward tentacles keep their
            // first two loop links straight (i=0 and 1 give 0), then use pi/16 at i=2 and 4 and
            // 2pi/16 at i=3. Downward tentacles use the centre-peaked pi/16, 2pi/16, 3pi/16 curve.
            if (upward) {
                rYaw = switch (i) {
                    case 3:
                        yield sign * (float) Math.PI * 2.0f / 16.0f;
                    case 2, 4:
                        yield sign * (float) Math.PI / 16.0f;
                    case 0, 1:
                        yield 0f;
                    default:
                        yield rYaw;
                };
            }
            else {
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

            // Even links (i=0, 2, 4) get the true flag; the last value is 0.025 for upward
            // tentacles and 0.075 for downward ones.
            previous.setRunVariables(i % 2 == 0, -0.05f, false, false,
                    true, rYaw, upward ? 0.025f : 0.075f);
        }

        // Unlike the third form, no damage values are set on the extendable end; only its tip is
        // created and its id stored as extendable_<index>.
        previous = KanekiKaguneUtils.createFragment(EntityInit.KANEKI_KAGUNE_EXTENDABLE_ENTITY.get().m_20615_(level), level, ghoul,
                previous, 0, 0, upward, true, false);
        if (previous instanceof ExtendableKanekiKaguneEntity extendableKanekiKaguneEntity) {
            extendableKanekiKaguneEntity.createTip();
            ghoul.getPersistentData().m_128362_("extendable_" + index, extendableKanekiKaguneEntity.m_20148_());
        }
    }

    @Override
    public void normalAttack(LivingEntity target) {
        // Same gate and timings as KanekiGhoul3Entity: acts only when not busy and off ATTACK
        // cooldown, sets 80 ticks of ATTACK cooldown with a max of 40, and a 40-tick lock and
        // effect.
        if (this.m_9236_() instanceof  ServerLevel serverLevel) {
            this.getCapability(ActionCapability.INSTANCE).ifPresent(cap -> {
                if (!cap.isBusy() && !cap.isOnCooldown(CooldownType.ATTACK)) {
                    cap.setBusy(true);
                    cap.setCurrentAction(GhoulAction.NORMAL_ATTACK);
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
        // 20 ticks of ATTACK cooldown with a recorded max of 10, plus a 10-tick lock and hidden
        // effect, then a sync of the action state.
        if (this.m_9236_() instanceof  ServerLevel serverLevel) {
            this.getCapability(ActionCapability.INSTANCE).ifPresent(cap -> {
                if (!cap.isBusy() && !cap.isOnCooldown(CooldownType.ATTACK)) {
                    cap.setBusy(true);
                    cap.setCurrentAction(GhoulAction.SPECIAL_ATTACK);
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
        // Returns 12, above the third form's 8.
        return 12;
    }

    @Override
    protected void m_8099_() {
        // The attack goal gets 8 where the third form passes 16. Besides retaliation at priority
        // 1, it targets players at 2 and KirishimaGhoulAEntity mobs at 3; the false flag means the
        // target need not be seen.
        this.f_21345_.m_25352_(1, new FloatGoal(this));

        this.f_21345_.m_25352_(4, new KanekiAttackGoal<>(this, 0.6D, 8, 7.0F));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.6D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, false));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, KirishimaGhoulAEntity.class, false));
    }
}
