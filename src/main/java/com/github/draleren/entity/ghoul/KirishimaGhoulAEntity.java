/*
 * Defines a ghoul mob that grows a two-winged kagune when activated and runs three timed actions:
 * a dash (acceleration), a normal attack and a special attack. The three actions share one gate on
 * the ActionCapability: nothing starts while the capability is busy or the ATTACK cooldown is
 * running. Each action then marks the capability busy, records its GhoulAction, sets its cooldowns
 * and calls ActionUtils.sync. activate first spawns a root fragment, then builds a mirrored wing
 * on each side of it, and only then sets the ghoul state to ACTIVE and syncs it. Fragment UUIDs
 * saved in persistent data under "shooter_<wing>_<n>" keys let other code find chosen points on
 * each wing.
 */
package com.github.draleren.entity.ghoul;

import com.github.draleren.capability.action.ActionCapability;
import com.github.draleren.capability.action.CooldownType;
import com.github.draleren.capability.action.GhoulAction;
import com.github.draleren.capability.ghoul.GhoulCapability;
import com.github.draleren.capability.ghoul.GhoulState;
import com.github.draleren.entity.ghoul.goal.KirishimaAAttackGoal;
import com.github.draleren.entity.kagune.KirishimaKaguneEntity;
import com.github.draleren.init.EffectInit;
import com.github.draleren.init.EntityInit;
import com.github.draleren.init.ItemInit;
import com.github.draleren.util.ActionUtils;
import com.github.draleren.util.GhoulCapUtils;
import com.github.draleren.util.KirishimaKaguneUtils;
import com.github.draleren.util.RCUtils;
import com.github.draleren.util.TokyoGhoulUtils;

import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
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
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/**
 * Tuning values are fixed in the constructor, while behaviour comes from the overridden action
 * hooks and the goal set registered in m_8099_.
 */
public class KirishimaGhoulAEntity extends AbstractGhoulEntity {


    /**
     * Each tuning field is set after super returns, so these values replace whatever the parent
     * constructor assigned.
     */
    public KirishimaGhoulAEntity(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        // The dash in acceleration reads speed, so 0.9 here sets its launch strength; see the
        // worked numbers there.
        this.speed = 0.9f;
        this.accelCoolDownTicks = 6;
        this.activeEffect = EffectInit.KIRISHIMA_GHOUL_A_ACTIVE_EFFECT.get();
        this.dodgeRate = 0.9f;
        this.invExp = 50;
        this.mask = ItemInit.KIRISHIMA_A_MASK.get();
        this.mask2 = ItemInit.KIRISHIMA_A_2_MASK.get();
    }



    /**
     * Runs the rush only when m_6144_ is true; otherwise the parent's acceleration runs unchanged.
     */
    @Override
    public void acceleration() {
        if (!this.m_6144_()) {
            super.acceleration();
            return;
        }

        // Everything after this touches the server level (particles, block lookup), so client-side
        // calls stop here.
        if (!(this.m_9236_() instanceof ServerLevel level))
            return;

        // The tag is captured before the lambda because the capability callback writes the
        // "Landed" flag into it.
        final CompoundTag tag = this.getPersistentData();

        this.getCapability(ActionCapability.INSTANCE).ifPresent(cap -> {
            // Same gate as normalAttack and specialAttack: a busy or cooling capability makes the
            // call a no-op, with no effects, motion or RC cost.
            if (cap.isBusy() || cap.isOnCooldown(CooldownType.ATTACK))
                return;

            // All three effects last 12 ticks, which matches the ACTION_LOCK cooldown set below,
            // so they expire together with the lock.
            this.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 12, 1, false, false, false));
            this.m_7292_(new MobEffectInstance(EffectInit.DEFENCE.get(), 12, 0, false, false, false));
            this.m_7292_(new MobEffectInstance(EffectInit.NO_KNOCKBACK.get(), 12, 0, false, false, false));

            // The look vector is scaled by speed * 0.9 and then horizontally by 1.5. With speed
            // 0.9 that gives 0.81 on Y and 1.215 on X and Z for each unit of look direction, so
            // the dash is flatter than the look angle.
            this.m_20256_(this.calculateLookAngle().m_82490_(this.speed * 0.9).m_82542_(1.5, 1.0, 1.5));
            this.f_19864_ = true;

            final Vec3 particlePos = this.m_20182_();
            // The block state for the particles comes from the position one below the entity, so
            // the particle texture matches the ground under it.
            final BlockState state = level.m_8055_(this.m_20183_().m_7495_());

            level.m_8767_(
                    new BlockParticleOption(ParticleTypes.f_123794_, state),
                    particlePos.f_82479_, particlePos.f_82480_, particlePos.f_82481_,
                    20, 0, 0, 0, 0.0
            );

            // The "Landed" flag is cleared as the dash starts, so code that reads it sees the mob
            // as airborne from this tick on.
            this.m_183634_();
            tag.m_128379_("Landed", false);
            // RC is consumed only after the gate passes, so a blocked dash costs nothing.
            RCUtils.consumeRC(this);

            // Rush values are ATTACK 20 with max 8 and ACTION_LOCK 12, the shortest of the three
            // actions, so the dash can come back sooner than either attack.
            cap.setBusy(true);
            cap.setCurrentAction(GhoulAction.RUSH_ATTACK);
            cap.setCooldown(CooldownType.ATTACK, 20);
            cap.setCooldown(CooldownType.ACTION_LOCK, 12);
            cap.setMaxCooldown(CooldownType.ATTACK, 8);

            // Sync runs last so the client receives the busy flag, the action and all cooldowns
            // together.
            ActionUtils.sync(this);
        });
    }



    /**
     * Spawns the full kagune once and switches the ghoul state to ACTIVE.
     */
    @Override
    public void activate() {
        // If isActive already reports true, the method returns at once, so a second call spawns no
        // extra wings.
        if (this.isActive()) return;
        if (!(this.m_9236_() instanceof ServerLevel serverLevel)) return;

        // The root fragment is parented to this entity with zero angles; every wing chain starts
        // from it.
        KirishimaKaguneEntity centerB = KirishimaKaguneUtils.createFragmentA(serverLevel, this, this, 0f, 0f, false, false, false);
        // Index 0 is passed with isRight true and index 1 with isRight false, so the two wings are
        // mirror images and write separate shooter key sets.
        createWing(0, serverLevel, this, centerB, true);
        createWing(1, serverLevel, this, centerB, false);

        // The state is set only after both wings exist, and sync then pushes it to clients.
        this.getCapability(GhoulCapability.INSTANCE).ifPresent(cap -> {
            cap.setCurrentState(GhoulState.ACTIVE);
            GhoulCapUtils.sync(this);
        });
    }

    // Builds one wing as six fragment chains hanging off the root, each at its own pitch;
    // one fragment per chain is stored under a "shooter_<index>_<n>" UUID key.
    private void createWing(
            int index,
            ServerLevel level,
            LivingEntity user,
            KirishimaKaguneEntity centerB,
            boolean isRight
    ) {
        // signX flips the sign of every angle argument, giving 0.75π on the right and −0.75π on
        // the left for the last fragment.
        final float signX = isRight ? 1.0f : -1.0f;
        float y = 0f;


        KirishimaKaguneEntity prev;


        // Each chain links fragments through prev, so every new fragment hangs off the one before
        // it. Along a chain the angle argument rises from π/4 through π/3, π/2.5, π/2, 0.6π and
        // 0.6666666π to 0.75π, while y stays the same within the chain.
        prev = centerB;
        prev = KirishimaKaguneUtils.createFragmentA(level, user, prev, signX * (float) Math.PI / 4.0f, y, false, false, true);
        prev = KirishimaKaguneUtils.createFragmentA(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, user, prev, signX * (float) Math.PI / 3.0f, y, false, false, true);
        prev = KirishimaKaguneUtils.createFragmentA(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, user, prev, signX * (float) Math.PI / 2.5f, y, false, false, true);
        prev = KirishimaKaguneUtils.createFragmentA(level, user, prev, signX * (float) Math.PI / 2.0f, y, false, false, true);
        prev = KirishimaKaguneUtils.createFragmentA(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, user, prev, signX * (float) Math.PI * 0.6f, y, false, false, true);
        // After the fifth fragment of this first chain (angle 0.6π), its UUID is saved as
        // shooter_<index>_0; the chain then goes on for three more fragments.
        user.getPersistentData().m_128362_("shooter_" + index + "_0", prev.m_20148_());

        prev = KirishimaKaguneUtils.createFragmentA(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, user, prev, signX * (float) Math.PI * 0.6666666F, y, false, false, true);
        prev = KirishimaKaguneUtils.createFragmentA(EntityInit.KIRISHIMA_KAGUNE_BLACK_M_ENTITY.get().m_20615_(level), level, user, prev, signX * (float) Math.PI * 0.75f, y, false, false, true);
        prev = KirishimaKaguneUtils.createFragmentA(EntityInit.KIRISHIMA_KAGUNE_BLACK_S_ENTITY.get().m_20615_(level), level, user, prev, signX * (float) Math.PI * 0.75f, y, false, false, true);


        // The wing has seven chains in all, each starting again from centerB with its own y (0.07,
        // 0.12, 0.055, 0.05, 0.03, 0.085). Only the chains at 0.07 and 0.05 pass true as the first
        // boolean.
        y = 0.07f;
        prev = KirishimaKaguneUtils.createFragmentA(level, user, centerB, signX * (float) Math.PI / 4.0f, y, true, false, true);
        prev = KirishimaKaguneUtils.createFragmentA(level, user, prev, signX * (float) Math.PI / 3.0f, y, true, false, true);
        prev = KirishimaKaguneUtils.createFragmentA(level, user, prev, signX * (float) Math.PI / 2.5f, y, true, false, true);
        prev = KirishimaKaguneUtils.createFragmentA(level, user, prev, signX * (float) Math.PI / 2.0f, y, true, false, true);
        prev = KirishimaKaguneUtils.createFragmentA(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, user, prev, signX * (float) Math.PI * 0.6f, y, true, false, true);
        // The key suffixes follow the fixed numbers in the code, not the order of the chains: this
        // second chain writes _3.
        user.getPersistentData().m_128362_("shooter_" + index + "_3", prev.m_20148_());

        prev = KirishimaKaguneUtils.createFragmentA(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, user, prev, signX * (float) Math.PI * 0.6666666F, y, true, false, true);
        prev = KirishimaKaguneUtils.createFragmentA(EntityInit.KIRISHIMA_KAGUNE_BLACK_M_ENTITY.get().m_20615_(level), level, user, prev, signX * (float) Math.PI * 0.75f, y, true, false, true);
        prev = KirishimaKaguneUtils.createFragmentA(EntityInit.KIRISHIMA_KAGUNE_BLACK_S_ENTITY.get().m_20615_(level), level, user, prev, signX * (float) Math.PI * 0.75f, y, true, false, true);


        y = 0.12f;

        prev = KirishimaKaguneUtils.createFragmentA(level, user, centerB, signX * (float) Math.PI / 4.0f, y, false, false, true);
        prev = KirishimaKaguneUtils.createFragmentA(level, user, prev, signX * (float) Math.PI / 3.0f, y, false, false, true);
        prev = KirishimaKaguneUtils.createFragmentA(level, user, prev, signX * (float) Math.PI / 2.5f, y, false, false, true);
        prev = KirishimaKaguneUtils.createFragmentA(level, user, prev, signX * (float) Math.PI / 2.0f, y, false, false, true);
        // This chain saves its fourth fragment (angle π/2) as shooter_<index>_4, before its red
        // and black tail fragments.
        user.getPersistentData().m_128362_("shooter_" + index + "_4", prev.m_20148_());

        prev = KirishimaKaguneUtils.createFragmentA(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, user, prev, signX * (float) Math.PI * 0.6f, y, false, false, true);
        prev = KirishimaKaguneUtils.createFragmentA(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, user, prev, signX * (float) Math.PI * 0.6666666F, y, false, false, true);
        prev = KirishimaKaguneUtils.createFragmentA(EntityInit.KIRISHIMA_KAGUNE_BLACK_M_ENTITY.get().m_20615_(level), level, user, prev, signX * (float) Math.PI * 0.75f, y, false, false, true);
        prev = KirishimaKaguneUtils.createFragmentA(EntityInit.KIRISHIMA_KAGUNE_BLACK_S_ENTITY.get().m_20615_(level), level, user, prev, signX * (float) Math.PI * 0.75f, y, false, false, true);


        y = 0.055f;

        prev = KirishimaKaguneUtils.createFragmentA(level, user, centerB, signX * (float) Math.PI / 4.0f, y, false, false, true);
        prev = KirishimaKaguneUtils.createFragmentA(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, user, prev, signX * (float) Math.PI / 3.0f, y, false, false, true);
        prev = KirishimaKaguneUtils.createFragmentA(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, user, prev, signX * (float) Math.PI / 2.5f, y, false, false, true);
        prev = KirishimaKaguneUtils.createFragmentA(level, user, prev, signX * (float) Math.PI / 2.0f, y, false, false, true);
        prev = KirishimaKaguneUtils.createFragmentA(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, user, prev, signX * (float) Math.PI * 0.6f, y, false, false, true);
        prev = KirishimaKaguneUtils.createFragmentA(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, user, prev, signX * (float) Math.PI * 0.6666666F, y, false, false, true);
        // The y = 0.055 chain saves its sixth fragment as _5.
        user.getPersistentData().m_128362_("shooter_" + index + "_5", prev.m_20148_());

        prev = KirishimaKaguneUtils.createFragmentA(EntityInit.KIRISHIMA_KAGUNE_BLACK_M_ENTITY.get().m_20615_(level), level, user, prev, signX * (float) Math.PI * 0.75f, y, false, false, true);
        prev = KirishimaKaguneUtils.createFragmentA(EntityInit.KIRISHIMA_KAGUNE_BLACK_S_ENTITY.get().m_20615_(level), level, user, prev, signX * (float) Math.PI * 0.75f, y, false, false, true);


        // This chain has only six fragments and ends at 0.6666666π. Its tail uses the RED_M and
        // RED_S types instead of the black pair.
        y = 0.05f;

        prev = KirishimaKaguneUtils.createFragmentA(level, user, centerB, signX * (float) Math.PI / 4.0f, y, true, false, true);
        prev = KirishimaKaguneUtils.createFragmentA(level, user, prev, signX * (float) Math.PI / 3.0f, y, true, false, true);
        prev = KirishimaKaguneUtils.createFragmentA(level, user, prev, signX * (float) Math.PI / 2.5f, y, true, false, true);
        // The UUID is saved after the third fragment (angle π/2.5), the earliest save point of any
        // chain.
        user.getPersistentData().m_128362_("shooter_" + index + "_1", prev.m_20148_());

        prev = KirishimaKaguneUtils.createFragmentA(level, user, prev, signX * (float) Math.PI / 2.0f, y, true, false, true);
        prev = KirishimaKaguneUtils.createFragmentA(EntityInit.KIRISHIMA_KAGUNE_RED_M_ENTITY.get().m_20615_(level), level, user, prev, signX * (float) Math.PI * 0.6f, y, true, false, true);
        prev = KirishimaKaguneUtils.createFragmentA(EntityInit.KIRISHIMA_KAGUNE_RED_S_ENTITY.get().m_20615_(level), level, user, prev, signX * (float) Math.PI * 0.6666666F, y, true, false, true);


        // The y = 0.03 chain writes no shooter key, so keys _0 to _5 cover six of the seven
        // chains.
        y = 0.03f;

        prev = KirishimaKaguneUtils.createFragmentA(level, user, centerB, signX * (float) Math.PI / 4.0f, y, false, false, true);
        prev = KirishimaKaguneUtils.createFragmentA(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, user, prev, signX * (float) Math.PI / 3.0f, y, false, false, true);
        prev = KirishimaKaguneUtils.createFragmentA(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, user, prev, signX * (float) Math.PI / 2.5f, y, false, false, true);
        prev = KirishimaKaguneUtils.createFragmentA(level, user, prev, signX * (float) Math.PI / 2.0f, y, false, false, true);
        prev = KirishimaKaguneUtils.createFragmentA(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, user, prev, signX * (float) Math.PI * 0.6f, y, false, false, true);
        prev = KirishimaKaguneUtils.createFragmentA(EntityInit.KIRISHIMA_KAGUNE_BLACK_M_ENTITY.get().m_20615_(level), level, user, prev, signX * (float) Math.PI * 0.6666666F, y, false, false, true);
        prev = KirishimaKaguneUtils.createFragmentA(EntityInit.KIRISHIMA_KAGUNE_BLACK_S_ENTITY.get().m_20615_(level), level, user, prev, signX * (float) Math.PI * 0.75f, y, false, false, true);


        y = 0.085f;

        prev = KirishimaKaguneUtils.createFragmentA(level, user, centerB, signX * (float) Math.PI / 4.0f, y, false, false, true);
        prev = KirishimaKaguneUtils.createFragmentA(level, user, prev, signX * (float) Math.PI / 3.0f, y, false, false, true);
        prev = KirishimaKaguneUtils.createFragmentA(level, user, prev, signX * (float) Math.PI / 2.5f, y, false, false, true);
        prev = KirishimaKaguneUtils.createFragmentA(level, user, prev, signX * (float) Math.PI / 2.0f, y, false, false, true);
        prev = KirishimaKaguneUtils.createFragmentA(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, user, prev, signX * (float) Math.PI * 0.6f, y, false, false, true);
        // Keys are written into the user's persistent data, so a later activate for the same index
        // overwrites these UUIDs.
        user.getPersistentData().m_128362_("shooter_" + index + "_2", prev.m_20148_());

        prev = KirishimaKaguneUtils.createFragmentA(EntityInit.KIRISHIMA_KAGUNE_BLACK_M_ENTITY.get().m_20615_(level), level, user, prev, signX * (float) Math.PI * 0.6666666F, y, false, false, true);
        prev = KirishimaKaguneUtils.createFragmentA(EntityInit.KIRISHIMA_KAGUNE_BLACK_S_ENTITY.get().m_20615_(level), level, user, prev, signX * (float) Math.PI * 0.75f, y, false, false, true);
    }



    /**
     * Starts the normal attack action; the hit itself is left to whatever reacts to NORMAL_ATTACK,
     * since this method only sets state.
     */
    @Override
    public void normalAttack(LivingEntity target) {
        if (!(this.m_9236_() instanceof ServerLevel serverLevel))
            return;


        this.getCapability(ActionCapability.INSTANCE).ifPresent(cap -> {
            if (cap.isBusy() || cap.isOnCooldown(CooldownType.ATTACK))
                return;

            cap.setBusy(true);
            cap.setCurrentAction(GhoulAction.NORMAL_ATTACK);
            // ATTACK 80 with max 40 and ACTION_LOCK 40, which is double the rush's lock and less
            // than the special attack's.
            cap.setCooldown(CooldownType.ATTACK, 80);
            cap.setCooldown(CooldownType.ACTION_LOCK, 40);
            cap.setMaxCooldown(CooldownType.ATTACK, 40);
            // The effect lasts 40 ticks at amplifier 1, the same length as the ACTION_LOCK set
            // above.
            this.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 1, false, false, false));
            ActionUtils.sync(this);
        });
    }

    /**
     * Same flow as normalAttack, with longer timings and a stronger effect for SPECIAL_ATTACK.
     */
    @Override
    public void specialAttack(LivingEntity target) {
        if (!(this.m_9236_() instanceof ServerLevel serverLevel))
            return;

        this.getCapability(ActionCapability.INSTANCE).ifPresent(cap -> {
            if (cap.isBusy() || cap.isOnCooldown(CooldownType.ATTACK))
                return;

            cap.setBusy(true);
            cap.setCurrentAction(GhoulAction.SPECIAL_ATTACK);
            // Timings here are ATTACK 120 with max 60 and ACTION_LOCK 60, each 1.5 times the
            // normal attack's.
            cap.setCooldown(CooldownType.ATTACK, 120);
            cap.setCooldown(CooldownType.ACTION_LOCK, 60);
            cap.setMaxCooldown(CooldownType.ATTACK, 60);
            // This uses amplifier 2 instead of 1, for 60 ticks, again matching the lock length.
            this.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 2, false, false, false));
            ActionUtils.sync(this);
        });
    }



    /**
     * Returns a fixed 12 for this type regardless of state.
     */
    @Override
    public int m_213860_() {
        return 12;
    }



    /**
     * Registers movement and look goals on f_21345_ (FloatGoal at 1, the custom attack goal at 4,
     * strolling at 5, looking at 6) and target goals on f_21346_.
     */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(4, new KirishimaAAttackGoal<>(this, 0.6, 8, 18.0f));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.6));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0f));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        // Revenge targeting comes first, then players, then villagers, golems and the listed ghoul
        // types, which all share priority 3. The third argument is false for players and villagers
        // and true for the rest.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, false));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, false));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, KirishimaGhoulTEntity.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, NishioGhoulEntity.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, TsukiyamaGhoulEntity.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, KanekiGhoul3Entity.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, KanekiGhoul4Entity.class, true));
    }


    /**
     * Stops the body from turning toward the target while hasDefenceEffect reports true, such as
     * during the 12 ticks of DEFENCE that acceleration applies.
     */
    @Override
    protected void faceTargetBody(LivingEntity target, float yawSpeed) {

        if (!TokyoGhoulUtils.hasDefenceEffect(this)) {
            super.faceTargetBody(target, yawSpeed);
        }
    }


}
