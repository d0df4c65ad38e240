/*
 * Defines a villager ghoul variant that, once activated, grows a kagune out of chained fragment
 * entities and runs rush, normal and special attacks through an action capability. activate picks
 * a random side, builds a root fragment, lets createWing grow seven long chains on that side, adds
 * four shorter chains on the other side, and only then marks the ghoul ACTIVE. createWing also
 * records six chosen fragments in the ghoul's persistent data under shooter_0 to shooter_5. Every
 * attack method follows one pattern: on the server, when the action capability is neither busy nor
 * on ATTACK cooldown, it sets busy, the current action and the cooldowns, then calls
 * ActionUtils.sync.
 */
package com.github.draleren.entity.ghoul.villager.rate_b;

import com.github.draleren.capability.action.ActionCapability;
import com.github.draleren.capability.action.CooldownType;
import com.github.draleren.capability.action.GhoulAction;
import com.github.draleren.capability.ghoul.GhoulCapability;
import com.github.draleren.capability.ghoul.GhoulState;
import com.github.draleren.entity.ghoul.goal.KirishimaTAttackGoal;
import com.github.draleren.entity.kagune.KirishimaKaguneEntity;
import com.github.draleren.init.EffectInit;
import com.github.draleren.init.EntityInit;
import com.github.draleren.util.ActionUtils;
import com.github.draleren.util.GhoulCapUtils;
import com.github.draleren.util.KirishimaKaguneUtils;
import com.github.draleren.util.RCUtils;

import java.util.Random;

import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class VillagerGhoulBUEntity extends AbstractVillagerGhoulBEntity {
    /**
     * Attack goal shared between the constructor, which registers it, and activate, which tells it
     * through setRight which side carries the larger wing. It is built with this ghoul, 0.6, 12,
     * 18f and false.
     */
    KirishimaTAttackGoal<VillagerGhoulBUEntity> goal = new KirishimaTAttackGoal<>(this, 0.6, 12, 18f, false);

    /**
     * Sets the effect used while active and registers the attack goal at priority 4 in f_21345_.
     */
    public VillagerGhoulBUEntity(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        activeEffect = EffectInit.KIRISHIMA_GHOUL_A_ACTIVE_EFFECT.get();
        // Field initializers run after super returns, so goal is non-null here; it would still be
        // null inside anything the super constructor itself calls.
        this.f_21345_.m_25352_(4, goal);
    }

    /**
     * When m_6144_ is false, the parent's acceleration runs unchanged. Otherwise, on the server
     * only, it performs a rush that shares the busy flag and ATTACK cooldown with the other
     * attacks, so it does nothing while another action is in progress.
     */
    @Override
    public void acceleration() {
        if (!m_6144_()) {
            super.acceleration();
        } else {
            // On a client level nothing happens; the capability sync at the end carries the new
            // state from the server.
            if (m_9236_() instanceof ServerLevel level) {
                CompoundTag tag = this.getPersistentData();
                this.getCapability(ActionCapability.INSTANCE).ifPresent(capability -> {
                    // This guard is what keeps actions from overlapping: repeated calls during the
                    // rush or during any cooldown fall through without effect.
                    if (!capability.isBusy() && !capability.isOnCooldown(CooldownType.ATTACK)) {
                        // These three effects each last 12 ticks, the same length as the
                        // ACTION_LOCK cooldown set below, and are created with ambient, particles
                        // and icon all turned off.
                        this.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 12, 1, false, false, false));
                        this.m_7292_(new MobEffectInstance(EffectInit.DEFENCE.get(), 12, 0, false, false, false));
                        this.m_7292_(new MobEffectInstance(EffectInit.NO_KNOCKBACK.get(), 12, 0, false, false, false));
                        // The velocity is calculateLookAngle passed through m_82490_ with 0.9 *
                        // speed and then m_82542_ with 1.5, 1, 1.5. For speed 1 the first factor
                        // is 0.9, and the middle 1 leaves that component unchanged by the second
                        // step.
                        this.m_20256_(this.calculateLookAngle().m_82490_(0.9 * speed).m_82542_(1.5, 1, 1.5));
                        // Raised after the velocity is replaced so the new motion is pushed out
                        // rather than waiting for a later update.
                        this.f_19864_ = true;
                        Vec3 pos = this.m_20182_();
                        // Particles take the block state of the position below the ghoul, and 20
                        // of them are spawned at its current position with zero spread and zero
                        // speed.
                        BlockState state = level.m_8055_(m_20183_().m_7495_());
                        level.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, state), pos.f_82479_, pos.f_82480_, pos.f_82481_, 20, 0, 0, 0, 0);
                        this.m_183634_();
                        // Cleared at the start of each rush, in the same persistent tag that
                        // createWing writes the shooter keys into.
                        tag.m_128379_("Landed", false);

                        // Resource consumption happens only on the branch that actually starts the
                        // rush, never on a rejected call.
                        RCUtils.consumeRC(this);
                        capability.setBusy(true);
                        capability.setCurrentAction(GhoulAction.RUSH_ATTACK);
                        // Cooldowns are set before syncing so that clients receive the busy flag,
                        // action and all three values in a single update. For the rush, ATTACK is
                        // 20, ACTION_LOCK is 12 and the ATTACK maximum is 8.
                        capability.setCooldown(CooldownType.ATTACK, 20);
                        capability.setCooldown(CooldownType.ACTION_LOCK, 12);
                        capability.setMaxCooldown(CooldownType.ATTACK, 8);
                        ActionUtils.sync(this);
                    }
                });
            }
        }
    }

    /**
     * Builds the full kagune once: the check on isActive means a second call on an already active
     * ghoul creates no duplicate fragments. Every chain starts at the shared root, and each later
     * fragment is attached to the one made just before it.
     */
    @Override
    public void activate() {
        if (!this.isActive() && m_9236_() instanceof ServerLevel serverLevel) {
            // Gives an even chance of each side. The same flag is handed to the goal and to
            // createWing so that both agree on where the larger wing is.
            boolean right = new Random().nextFloat() < 0.5f;
            goal.setRight(right);
            // The root hangs directly from the ghoul with zero yaw and zero pitch, and every chain
            // in this method and in createWing branches from it.
            KirishimaKaguneEntity root = KirishimaKaguneUtils.createFragmentRB(serverLevel, this, this, 0, 0, false, false, false);
            // The larger wing must be built before the smaller one, because it writes the shooter
            // keys that identify some of its fragments.
            createWing(serverLevel, this, root, right);
            KirishimaKaguneEntity previous = root;

            // The smaller wing extends to the side opposite the one built by createWing
            int sign = !right ? 1 : -1;

            // The smaller wing is four chains of five fragments. Their yaw steps through PI/4,
            // PI/3, PI/2.5, PI/2 and 0.6 PI, times sign. For right true, sign is -1, so the first
            // fragment gets about -0.785 radians.
            float pitch = 0;
            // The shorter overload takes no entity; the longer ones pass one made from a given
            // type, so the tip of each chain is made of RED_L, BLACK_M and BLACK_S fragments in
            // that order.
            previous = KirishimaKaguneUtils.createFragmentRB(serverLevel, this, root, sign * Mth.PI / 4, pitch, false, false, true);
            previous = KirishimaKaguneUtils.createFragmentRB(serverLevel, this, previous, sign * Mth.PI / 3, pitch, false, false, true);
            previous = KirishimaKaguneUtils.createFragmentRB(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(serverLevel), serverLevel, this, previous, sign * Mth.PI / 2.5f, pitch, false, false, true);
            previous = KirishimaKaguneUtils.createFragmentRB(EntityInit.KIRISHIMA_KAGUNE_BLACK_M_ENTITY.get().m_20615_(serverLevel), serverLevel, this, previous, sign * Mth.PI / 2, pitch, false, false, true);
            previous = KirishimaKaguneUtils.createFragmentRB(EntityInit.KIRISHIMA_KAGUNE_BLACK_S_ENTITY.get().m_20615_(serverLevel), serverLevel, this, previous, sign * Mth.PI * 0.6f, pitch, false, false, true);

            // Each chain keeps the same yaw steps but uses its own pitch: 0, 0.07, 0.12 and 0.055.
            // Only the 0.07 chain passes true as the first of the three flags.
            pitch = 0.07f;
            previous = KirishimaKaguneUtils.createFragmentRB(serverLevel, this, root, sign * Mth.PI / 4, pitch, true, false, true);
            previous = KirishimaKaguneUtils.createFragmentRB(serverLevel, this, previous, sign * Mth.PI / 3, pitch, true, false, true);
            previous = KirishimaKaguneUtils.createFragmentRB(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(serverLevel), serverLevel, this, previous, sign * Mth.PI / 2.5f, pitch, true, false, true);
            previous = KirishimaKaguneUtils.createFragmentRB(EntityInit.KIRISHIMA_KAGUNE_BLACK_M_ENTITY.get().m_20615_(serverLevel), serverLevel, this, previous, sign * Mth.PI / 2, pitch, true, false, true);
            previous = KirishimaKaguneUtils.createFragmentRB(EntityInit.KIRISHIMA_KAGUNE_BLACK_S_ENTITY.get().m_20615_(serverLevel), serverLevel, this, previous, sign * Mth.PI * 0.6f, pitch, true, false, true);

            pitch = 0.12f;
            previous = KirishimaKaguneUtils.createFragmentRB(serverLevel, this, root, sign * Mth.PI / 4, pitch, false, false, true);
            previous = KirishimaKaguneUtils.createFragmentRB(serverLevel, this, previous, sign * Mth.PI / 3, pitch, false, false, true);
            previous = KirishimaKaguneUtils.createFragmentRB(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(serverLevel), serverLevel, this, previous, sign * Mth.PI / 2.5f, pitch, false, false, true);
            previous = KirishimaKaguneUtils.createFragmentRB(EntityInit.KIRISHIMA_KAGUNE_BLACK_M_ENTITY.get().m_20615_(serverLevel), serverLevel, this, previous, sign * Mth.PI / 2, pitch, false, false, true);
            previous = KirishimaKaguneUtils.createFragmentRB(EntityInit.KIRISHIMA_KAGUNE_BLACK_S_ENTITY.get().m_20615_(serverLevel), serverLevel, this, previous, sign * Mth.PI * 0.6f, pitch, false, false, true);

            pitch = 0.055f;
            previous = KirishimaKaguneUtils.createFragmentRB(serverLevel, this, root, sign * Mth.PI / 4, pitch, false, false, true);
            previous = KirishimaKaguneUtils.createFragmentRB(serverLevel, this, previous, sign * Mth.PI / 3, pitch, false, false, true);
            previous = KirishimaKaguneUtils.createFragmentRB(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(serverLevel), serverLevel, this, previous, sign * Mth.PI / 2.5f, pitch, false, false, true);
            previous = KirishimaKaguneUtils.createFragmentRB(EntityInit.KIRISHIMA_KAGUNE_BLACK_M_ENTITY.get().m_20615_(serverLevel), serverLevel, this, previous, sign * Mth.PI / 2, pitch, false, false, true);
            previous = KirishimaKaguneUtils.createFragmentRB(EntityInit.KIRISHIMA_KAGUNE_BLACK_S_ENTITY.get().m_20615_(serverLevel), serverLevel, this, previous, sign * Mth.PI * 0.6f, pitch, false, false, true);

            // The state becomes ACTIVE only after every fragment exists, and GhoulCapUtils.sync
            // sends it on. Without the capability, the fragments are still built but the state
            // stays unchanged.
            this.getCapability(GhoulCapability.INSTANCE).ifPresent(capability -> {
                capability.setCurrentState(GhoulState.ACTIVE);
                GhoulCapUtils.sync(this);
            });
        }
    }

    /**
     * Builds the larger wing on the side given by right: seven chains from root at pitches 0,
     * 0.07, 0.12, 0.055, 0.05, 0.03 and 0.085, with 8, 8, 8, 8, 6, 7 and 7 fragments. Each chain's
     * yaw rises from PI/4 towards 0.75 PI, times sign.
     */
    private void createWing(ServerLevel level, LivingEntity ghoul, KirishimaKaguneEntity root, boolean right) {
        int sign = right ? 1 : -1;
        float pitch = 0;
        // For right true, sign is 1, so this first fragment sits at PI/4, about 0.785 radians, and
        // the last two of this chain both use 0.75 PI, about 2.356.
        KirishimaKaguneEntity previous = KirishimaKaguneUtils.createFragmentRB(level, ghoul, root, sign * Mth.PI / 4, pitch, false, false, true);
        previous = KirishimaKaguneUtils.createFragmentRB(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, ghoul, previous, sign * Mth.PI / 3, pitch, false, false, true);
        previous = KirishimaKaguneUtils.createFragmentRB(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, ghoul, previous, sign * Mth.PI / 2.5f, pitch, false, false, true);
        previous = KirishimaKaguneUtils.createFragmentRB(level, ghoul, previous, sign * Mth.PI / 2, pitch, false, false, true);
        previous = KirishimaKaguneUtils.createFragmentRB(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, ghoul, previous, sign * Mth.PI * 0.6f, pitch, false, false, true);
        // Records the fifth fragment of the pitch 0 chain under shooter_0 by its m_20148_ value.
        // Further fragments are then attached past it, so the stored one is a middle link rather
        // than the tip.
        ghoul.getPersistentData().m_128362_("shooter_0", previous.m_20148_());
        previous = KirishimaKaguneUtils.createFragmentRB(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, ghoul, previous, sign * Mth.PI * 0.6666666f, pitch, false, false, true);
        previous = KirishimaKaguneUtils.createFragmentRB(EntityInit.KIRISHIMA_KAGUNE_BLACK_M_ENTITY.get().m_20615_(level), level, ghoul, previous, sign * Mth.PI * 0.75f, pitch, false, false, true);
        previous = KirishimaKaguneUtils.createFragmentRB(EntityInit.KIRISHIMA_KAGUNE_BLACK_S_ENTITY.get().m_20615_(level), level, ghoul, previous, sign * Mth.PI * 0.75f, pitch, false, false, true);


        // Second chain; it and the 0.05 chain are the only ones here passing true as the first of
        // the three flags.
        pitch = 0.07f;
        previous = KirishimaKaguneUtils.createFragmentRB(level, ghoul, root, sign * Mth.PI / 4, pitch, true, false, true);
        previous = KirishimaKaguneUtils.createFragmentRB(level, ghoul, previous, sign * Mth.PI / 3, pitch, true, false, true);
        previous = KirishimaKaguneUtils.createFragmentRB(level, ghoul, previous, sign * Mth.PI / 2.5f, pitch, true, false, true);
        previous = KirishimaKaguneUtils.createFragmentRB(level, ghoul, previous, sign * Mth.PI / 2, pitch, true, false, true);
        previous = KirishimaKaguneUtils.createFragmentRB(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, ghoul, previous, sign * Mth.PI * 0.6f, pitch, true, false, true);
        // shooter_3 is the fifth fragment of the 0.07 chain. The keys are written in the order 0,
        // 3, 4, 5, 1, 2, each exactly once per call, so calling createWing again overwrites them.
        ghoul.getPersistentData().m_128362_("shooter_3", previous.m_20148_());
        previous = KirishimaKaguneUtils.createFragmentRB(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, ghoul, previous, sign * Mth.PI * 0.6666666f, pitch, true, false, true);
        previous = KirishimaKaguneUtils.createFragmentRB(EntityInit.KIRISHIMA_KAGUNE_BLACK_M_ENTITY.get().m_20615_(level), level, ghoul, previous, sign * Mth.PI * 0.75f, pitch, true, false, true);
        previous = KirishimaKaguneUtils.createFragmentRB(EntityInit.KIRISHIMA_KAGUNE_BLACK_S_ENTITY.get().m_20615_(level), level, ghoul, previous, sign * Mth.PI * 0.75f, pitch, true, false, true);

        pitch = 0.12f;
        previous = KirishimaKaguneUtils.createFragmentRB(level, ghoul, root, sign * Mth.PI / 4, pitch, false, false, true);
        previous = KirishimaKaguneUtils.createFragmentRB(level, ghoul, previous, sign * Mth.PI / 3, pitch, false, false, true);
        previous = KirishimaKaguneUtils.createFragmentRB(level, ghoul, previous, sign * Mth.PI / 2.5f, pitch, false, false, true);
        previous = KirishimaKaguneUtils.createFragmentRB(level, ghoul, previous, sign * Mth.PI / 2, pitch, false, false, true);
        // shooter_4 is taken from the fourth fragment of the 0.12 chain, one link earlier than in
        // the two chains before it.
        ghoul.getPersistentData().m_128362_("shooter_4", previous.m_20148_());
        previous = KirishimaKaguneUtils.createFragmentRB(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, ghoul, previous, sign * Mth.PI * 0.6f, pitch, false, false, true);
        previous = KirishimaKaguneUtils.createFragmentRB(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, ghoul, previous, sign * Mth.PI * 0.6666666f, pitch, false, false, true);
        previous = KirishimaKaguneUtils.createFragmentRB(EntityInit.KIRISHIMA_KAGUNE_BLACK_M_ENTITY.get().m_20615_(level), level, ghoul, previous, sign * Mth.PI * 0.75f, pitch, false, false, true);
        previous = KirishimaKaguneUtils.createFragmentRB(EntityInit.KIRISHIMA_KAGUNE_BLACK_S_ENTITY.get().m_20615_(level), level, ghoul, previous, sign * Mth.PI * 0.75f, pitch, false, false, true);


        pitch = 0.055f;
        previous = KirishimaKaguneUtils.createFragmentRB(level, ghoul, root, sign * Mth.PI / 4, pitch, false, false, true);
        previous = KirishimaKaguneUtils.createFragmentRB(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, ghoul, previous, sign * Mth.PI / 3, pitch, false, false, true);
        previous = KirishimaKaguneUtils.createFragmentRB(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, ghoul, previous, sign * Mth.PI / 2.5f, pitch, false, false, true);
        previous = KirishimaKaguneUtils.createFragmentRB(level, ghoul, previous, sign * Mth.PI / 2, pitch, false, false, true);
        previous = KirishimaKaguneUtils.createFragmentRB(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, ghoul, previous, sign * Mth.PI * 0.6f, pitch, false, false, true);
        previous = KirishimaKaguneUtils.createFragmentRB(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, ghoul, previous, sign * Mth.PI * 0.6666666f, pitch, false, false, true);
        // shooter_5 is the sixth fragment of the 0.055 chain, placed just before its two black tip
        // fragments.
        ghoul.getPersistentData().m_128362_("shooter_5", previous.m_20148_());
        previous = KirishimaKaguneUtils.createFragmentRB(EntityInit.KIRISHIMA_KAGUNE_BLACK_M_ENTITY.get().m_20615_(level), level, ghoul, previous, sign * Mth.PI * 0.75f, pitch, false, false, true);
        previous = KirishimaKaguneUtils.createFragmentRB(EntityInit.KIRISHIMA_KAGUNE_BLACK_S_ENTITY.get().m_20615_(level), level, ghoul, previous, sign * Mth.PI * 0.75f, pitch, false, false, true);

        // The shortest chain, with six fragments, is the only one ending in RED_M and RED_S
        // fragments instead of black ones.
        pitch = 0.05f;
        previous = KirishimaKaguneUtils.createFragmentRB(level, ghoul, root, sign * Mth.PI / 4, pitch, true, false, true);
        previous = KirishimaKaguneUtils.createFragmentRB(level, ghoul, previous, sign * Mth.PI / 3, pitch, true, false, true);
        previous = KirishimaKaguneUtils.createFragmentRB(level, ghoul, previous, sign * Mth.PI / 2.5f, pitch, true, false, true);
        // shooter_1 is the third fragment of the 0.05 chain, the earliest link stored by any key.
        ghoul.getPersistentData().m_128362_("shooter_1", previous.m_20148_());
        previous = KirishimaKaguneUtils.createFragmentRB(level, ghoul, previous, sign * Mth.PI / 2, pitch, true, false, true);
        previous = KirishimaKaguneUtils.createFragmentRB(EntityInit.KIRISHIMA_KAGUNE_RED_M_ENTITY.get().m_20615_(level), level, ghoul, previous, sign * Mth.PI * 0.6f, pitch, true, false, true);
        previous = KirishimaKaguneUtils.createFragmentRB(EntityInit.KIRISHIMA_KAGUNE_RED_S_ENTITY.get().m_20615_(level), level, ghoul, previous, sign * Mth.PI * 0.6666666f, pitch, true, false, true);

        // This chain has no shooter key. Its black tip starts at 0.6666666 PI instead of 0.75 PI.
        pitch = 0.03f;
        previous = KirishimaKaguneUtils.createFragmentRB(level, ghoul, root, sign * Mth.PI / 4, pitch, false, false, true);
        previous = KirishimaKaguneUtils.createFragmentRB(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, ghoul, previous, sign * Mth.PI / 3, pitch, false, false, true);
        previous = KirishimaKaguneUtils.createFragmentRB(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, ghoul, previous, sign * Mth.PI / 2.5f, pitch, false, false, true);
        previous = KirishimaKaguneUtils.createFragmentRB(level, ghoul, previous, sign * Mth.PI / 2, pitch, false, false, true);
        previous = KirishimaKaguneUtils.createFragmentRB(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, ghoul, previous, sign * Mth.PI * 0.6f, pitch, false, false, true);
        previous = KirishimaKaguneUtils.createFragmentRB(EntityInit.KIRISHIMA_KAGUNE_BLACK_M_ENTITY.get().m_20615_(level), level, ghoul, previous, sign * Mth.PI * 0.6666666f, pitch, false, false, true);
        previous = KirishimaKaguneUtils.createFragmentRB(EntityInit.KIRISHIMA_KAGUNE_BLACK_S_ENTITY.get().m_20615_(level), level, ghoul, previous, sign * Mth.PI * 0.75f, pitch, false, false, true);

        pitch = 0.085f;
        previous = KirishimaKaguneUtils.createFragmentRB(level, ghoul, root, sign * Mth.PI / 4, pitch, false, false, true);
        previous = KirishimaKaguneUtils.createFragmentRB(level, ghoul, previous, sign * Mth.PI / 3, pitch, false, false, true);
        previous = KirishimaKaguneUtils.createFragmentRB(level, ghoul, previous, sign * Mth.PI / 2.5f, pitch, false, false, true);
        previous = KirishimaKaguneUtils.createFragmentRB(level, ghoul, previous, sign * Mth.PI / 2, pitch, false, false, true);
        previous = KirishimaKaguneUtils.createFragmentRB(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, ghoul, previous, sign * Mth.PI * 0.6f, pitch, false, false, true);
        // shooter_2 is the fifth fragment of the last chain, followed only by its two black tip
        // fragments.
        ghoul.getPersistentData().m_128362_("shooter_2", previous.m_20148_());
        previous = KirishimaKaguneUtils.createFragmentRB(EntityInit.KIRISHIMA_KAGUNE_BLACK_M_ENTITY.get().m_20615_(level), level, ghoul, previous, sign * Mth.PI * 0.6666666f, pitch, false, false, true);
        previous = KirishimaKaguneUtils.createFragmentRB(EntityInit.KIRISHIMA_KAGUNE_BLACK_S_ENTITY.get().m_20615_(level), level, ghoul, previous, sign * Mth.PI * 0.75f, pitch, false, false, true);
    }

    /**
     * Starts a NORMAL_ATTACK on the server when the capability is free. The target is not used
     * here; the attack only sets state that the rest of the program acts on after
     * ActionUtils.sync.
     */
    @Override
    public void normalAttack(LivingEntity target) {
        if (m_9236_() instanceof ServerLevel serverLevel) {
            this.getCapability(ActionCapability.INSTANCE).ifPresent(capability -> {
                if (!capability.isBusy() && !capability.isOnCooldown(CooldownType.ATTACK)) {
                    capability.setBusy(true);
                    capability.setCurrentAction(GhoulAction.NORMAL_ATTACK);
                    // 20 * 4 = 80 for ATTACK and 20 * 2 = 40 for ACTION_LOCK. The effect below
                    // also lasts 40 ticks, matching the lock.
                    capability.setCooldown(CooldownType.ATTACK, 20 * 4);
                    capability.setCooldown(CooldownType.ACTION_LOCK, 20 * 2);
                    capability.setMaxCooldown(CooldownType.ATTACK, 40);
                    this.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 1, false, false, false));
                    ActionUtils.sync(this);
                }
            });
        }
    }

    /**
     * Same gating, cooldowns and effect as normalAttack; only the action recorded is
     * SPECIAL_ATTACK, so callers tell the two apart by reading the current action.
     */
    @Override
    public void specialAttack(LivingEntity target) {
        if (m_9236_() instanceof ServerLevel serverLevel) {
            this.getCapability(ActionCapability.INSTANCE).ifPresent(capability -> {
                // While busy or on ATTACK cooldown from any earlier action, including the rush,
                // this call is ignored.
                if (!capability.isBusy() && !capability.isOnCooldown(CooldownType.ATTACK)) {
                    capability.setBusy(true);
                    capability.setCurrentAction(GhoulAction.SPECIAL_ATTACK);
                    capability.setCooldown(CooldownType.ATTACK, 20 * 4);
                    capability.setCooldown(CooldownType.ACTION_LOCK, 20 * 2);
                    capability.setMaxCooldown(CooldownType.ATTACK, 40);
                    // The effect is applied at amplifier 1 for 40 ticks with no particles or icon.
                    // It is added before syncing, so it runs alongside the state clients receive.
                    this.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 1, false, false, false));
                    ActionUtils.sync(this);
                }
            });
        }
    }
}
