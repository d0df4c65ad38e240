/*
 * Runs a hostile ghoul mob that builds a chained body of kagune fragment entities when it
 * activates, and starts its attacks through the ActionCapability busy and cooldown state. activate
 * first picks a random side and gives it to the stored attack goal. It then spawns one root
 * fragment and calls createWing to grow seven chains from that root on the chosen side, storing
 * six chosen fragment UUIDs in persistent data. Four shorter chains grow from the same root,
 * mirrored to the other side. The acceleration, normalAttack and specialAttack methods each do
 * nothing unless the capability is present, not busy and off ATTACK cooldown. If those checks
 * pass, each marks the capability busy, sets its cooldowns and calls ActionUtils.sync once.
 */
package com.github.draleren.entity.ghoul;

import com.github.draleren.capability.action.ActionCapability;
import com.github.draleren.capability.action.CooldownType;
import com.github.draleren.capability.action.GhoulAction;
import com.github.draleren.capability.ghoul.GhoulCapability;
import com.github.draleren.capability.ghoul.GhoulState;
import com.github.draleren.entity.ghoul.goal.KirishimaTAttackGoal;
import com.github.draleren.entity.kagune.KirishimaKaguneEntity;
import com.github.draleren.init.EffectInit;
import com.github.draleren.init.EntityInit;
import com.github.draleren.init.ItemInit;
import com.github.draleren.util.ActionUtils;
import com.github.draleren.util.GhoulCapUtils;
import com.github.draleren.util.KirishimaKaguneUtils;
import com.github.draleren.util.RCUtils;
import com.github.draleren.util.TokyoGhoulUtils;

import java.util.Random;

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

public class KirishimaGhoulTEntity extends AbstractGhoulEntity {

    /**
     * A single instance of the goal is shared: the constructor registers it and activate calls
     * setRight on it. This keeps the goal's side the same as the side of the spawned wing.
     */
    KirishimaTAttackGoal<KirishimaGhoulTEntity> goal = new KirishimaTAttackGoal<>(this, 0.6, 12, 18.0F, false);

    /**
     * Sets the tuning fields after super returns. The speed of 0.8 set here feeds the rush
     * velocity in acceleration.
     */
    public KirishimaGhoulTEntity(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        this.speed = 0.8f;
        this.accelCoolDownTicks = 7;
        this.activeEffect = EffectInit.KIRISHIMA_GHOUL_T_ACTIVE_EFFECT.get();
        // Field initializers run only after the super constructor returns, so goal is non-null
        // from this point on. It is added here at priority 4, not with the goals registered in
        // m_8099_.
        this.f_21345_.m_25352_(4, goal);
        this.dodgeRate = 0.7f;
        this.invExp = 20;
        this.mask = ItemInit.KIRISHIMA_T_MASK.get();
    }

    /**
     * When m_6144_ returns false, this defers to the parent. Otherwise it runs a rush on the
     * server side only: the same busy and ATTACK-cooldown gate used by the other attacks must pass
     * before anything changes.
     */
    @Override
    public void acceleration(){
        // Only the true branch of m_6144_ is special. A false result keeps the inherited
        // acceleration unchanged.
        if (!this.m_6144_()){
            super.acceleration();
        } else {
            // Skipped entirely when the level is not a ServerLevel, so the client never starts a
            // rush on its own.
            if (this.m_9236_() instanceof ServerLevel level) {
                CompoundTag tag = this.getPersistentData();
                this.getCapability(ActionCapability.INSTANCE).ifPresent(cap -> {
                    // A rush cannot start while any action is busy or while an earlier attack's
                    // ATTACK cooldown is still running.
                    if (!cap.isBusy() &&
                            !cap.isOnCooldown(CooldownType.ATTACK)) {
                        // All three effects last 12 ticks, the same as the ACTION_LOCK cooldown
                        // set below. The two EffectInit effects use amplifier 0 and f_19597_ uses
                        // amplifier 1.
                        this.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 12, 1, false, false, false));
                        this.m_7292_(new MobEffectInstance(EffectInit.DEFENCE.get(), 12, 0, false, false, false));
                        this.m_7292_(new MobEffectInstance(EffectInit.NO_KNOCKBACK.get(), 12, 0, false, false, false));
                        // The look vector is scaled by speed * 0.9, and then its x and z parts get
                        // a further factor of 1.5. With speed 0.8 the scale is 0.72, so a level
                        // look of (1, 0, 0) gives a velocity of (1.08, 0, 0). A look with a
                        // vertical part keeps only the 0.72 factor on y.
                        this.m_20256_(this.calculateLookAngle().m_82490_(speed * 0.9).m_82542_(1.5, 1, 1.5));
                        this.f_19864_ = true;
                        //Particle
                        Vec3 pos = this.m_20182_();
                        // The block state is read at m_20183_().m_7495_(). The particle option
                        // carries that state, so the 20 particles spawned at the entity's position
                        // use that block.
                        BlockState state = level.m_8055_(this.m_20183_().m_7495_());
                        level.m_8767_(
                                new BlockParticleOption(ParticleTypes.f_123794_, state),
                                pos.f_82479_, pos.f_82480_, pos.f_82481_,
                                20, 0, 0, 0, 0
                        );
                        this.m_183634_();
                        // Writes "Landed" as false into persistent data each time a rush starts.
                        // This method never sets it back to true.
                        tag.m_128379_("Landed", false);
                        // RC is consumed only after the gate has passed, so a blocked rush costs
                        // nothing.
                        RCUtils.consumeRC(this);
                        cap.setBusy(true);
                        cap.setCurrentAction(GhoulAction.RUSH_ATTACK);
                        // Sets ATTACK to 20 ticks and ACTION_LOCK to 12 ticks; the max ATTACK
                        // value is set separately to 8. These numbers are much shorter than the 80
                        // and 40 used by normalAttack and specialAttack.
                        cap.setCooldown(CooldownType.ATTACK, 20);
                        cap.setCooldown(CooldownType.ACTION_LOCK, 12);
                        cap.setMaxCooldown(CooldownType.ATTACK, 8);
                        // A single sync is sent after every capability field has been set.
                        ActionUtils.sync(this);
                    }
                });
            }
        }
    }

    /**
     * Builds the kagune only when isActive() is false and the level is a ServerLevel. The ghoul
     * state is set to ACTIVE only after every fragment exists.
     */
    @Override
    public void activate(){
        if (!this.isActive() && this.m_9236_() instanceof ServerLevel serverLevel) {
            Random random = new Random();
            // nextFloat() is uniform in [0, 1), so each side comes up about half the time.
            boolean right = random.nextFloat() < 0.5f;
            this.goal.setRight(right);
            // Makes the root fragment with this as both owner and parent, with yaw and pitch both
            // 0. Every wing and body chain below starts again from this root.
            KirishimaKaguneEntity root = KirishimaKaguneUtils.createFragmentT(serverLevel,this,this,0.0f,0.0f,false,false,false);
            // The wing is built before the body chains. Both use the same root and the same right
            // flag.
            this.createWing(serverLevel,this,root,right);
            //Middle Body
            //Layer 1
            KirishimaKaguneEntity previous = root;
            // Uses the opposite mapping to createWing, which uses 1 when right is true. With right
            // true, the wing's first yaw is +PI/4 (about 0.785) and the body's first yaw is
            // -0.785, so the two sides mirror each other.
            int sign = !right ? 1 : -1;
            float pitch = 0;
            // Each body layer chains five fragments, and each is parented on the one before it.
            // The yaws grow along the chain as PI/4, PI/3, PI/2.5, PI/2 and 0.6*PI, roughly 0.785,
            // 1.047, 1.257, 1.571 and 1.885 radians, times sign.
            previous = KirishimaKaguneUtils.createFragmentT(serverLevel,this,root,sign * (float) Math.PI / 4,pitch,false,false,true);
            previous = KirishimaKaguneUtils.createFragmentT(serverLevel,this,previous,sign * (float) Math.PI / 3,pitch,false,false,true);
            // The typed overload receives an entity already built by m_20615_ from a chosen
            // EntityType. The first two links use the shorter overload, which takes no such
            // entity.
            previous = KirishimaKaguneUtils.createFragmentT(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(serverLevel), serverLevel,this,previous,sign * (float) Math.PI / 2.5f,pitch,false,false,true);
            previous = KirishimaKaguneUtils.createFragmentT(EntityInit.KIRISHIMA_KAGUNE_BLACK_M_ENTITY.get().m_20615_(serverLevel), serverLevel,this,previous,sign * (float) Math.PI / 2,pitch,false,false,true);
            previous = KirishimaKaguneUtils.createFragmentT(EntityInit.KIRISHIMA_KAGUNE_BLACK_S_ENTITY.get().m_20615_(serverLevel), serverLevel,this,previous,sign * (float) Math.PI * 0.6f,pitch,false,false,true);
            //Layer 2
            pitch = 0.07f;
            previous = KirishimaKaguneUtils.createFragmentT(serverLevel,this,root,sign * (float) Math.PI / 4,pitch,true,false,true);
            previous = KirishimaKaguneUtils.createFragmentT(serverLevel,this,previous,sign * (float) Math.PI / 3,pitch,true,false,true);
            previous = KirishimaKaguneUtils.createFragmentT(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(serverLevel), serverLevel,this,previous,sign * (float) Math.PI / 2.5f,pitch,true,false,true);
            previous = KirishimaKaguneUtils.createFragmentT(EntityInit.KIRISHIMA_KAGUNE_BLACK_M_ENTITY.get().m_20615_(serverLevel), serverLevel,this,previous,sign * (float) Math.PI / 2,pitch,true,false,true);
            previous = KirishimaKaguneUtils.createFragmentT(EntityInit.KIRISHIMA_KAGUNE_BLACK_S_ENTITY.get().m_20615_(serverLevel), serverLevel,this,previous,sign * (float) Math.PI * 0.6f,pitch,true,false,true);
            //Layer 3
            pitch = 0.12f;
            previous = KirishimaKaguneUtils.createFragmentT(serverLevel,this,root,sign * (float) Math.PI / 4,pitch,false,false,true);
            previous = KirishimaKaguneUtils.createFragmentT(serverLevel,this,previous,sign * (float) Math.PI / 3,pitch,false,false,true);
            previous = KirishimaKaguneUtils.createFragmentT(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(serverLevel), serverLevel,this,previous,sign * (float) Math.PI / 2.5f,pitch,false,false,true);
            previous = KirishimaKaguneUtils.createFragmentT(EntityInit.KIRISHIMA_KAGUNE_BLACK_M_ENTITY.get().m_20615_(serverLevel), serverLevel,this,previous,sign * (float) Math.PI / 2,pitch,false,false,true);
            previous = KirishimaKaguneUtils.createFragmentT(EntityInit.KIRISHIMA_KAGUNE_BLACK_S_ENTITY.get().m_20615_(serverLevel), serverLevel,this,previous,sign * (float) Math.PI * 0.6f,pitch,false,false,true);
            //Layer 4
            pitch = 0.055f;
            previous = KirishimaKaguneUtils.createFragmentT(serverLevel,this,root,sign * (float) Math.PI / 4,pitch,false,false,true);
            previous = KirishimaKaguneUtils.createFragmentT(serverLevel,this,previous,sign * (float) Math.PI / 3,pitch,false,false,true);
            previous = KirishimaKaguneUtils.createFragmentT(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(serverLevel), serverLevel,this,previous,sign * (float) Math.PI / 2.5f,pitch,false,false,true);
            previous = KirishimaKaguneUtils.createFragmentT(EntityInit.KIRISHIMA_KAGUNE_BLACK_M_ENTITY.get().m_20615_(serverLevel), serverLevel,this,previous,sign * (float) Math.PI / 2,pitch,false,false,true);
            previous = KirishimaKaguneUtils.createFragmentT(EntityInit.KIRISHIMA_KAGUNE_BLACK_S_ENTITY.get().m_20615_(serverLevel), serverLevel,this,previous,sign * (float) Math.PI * 0.6f,pitch,false,false,true);
            // If the GhoulCapability is absent, the fragments stay spawned but the state is not
            // set to ACTIVE and nothing is synced.
            this.getCapability(GhoulCapability.INSTANCE).ifPresent(cap -> {
                cap.setCurrentState(GhoulState.ACTIVE);
                GhoulCapUtils.sync(this);
            });
        }
    }

    /**
     * The ghoul parameter is the owner of the fragments and of the stored shooter UUIDs.
     * activate() passes this, not a Player.
     */
    private void createWing(ServerLevel level, LivingEntity ghoul, KirishimaKaguneEntity root, boolean right){
        //Wing (Shooter)
        //Layer 1
        int sign = right ? 1 : -1;
        // Grows seven chains from root with 8, 8, 8, 8, 6, 7 and 7 fragments, 52 in total. Each
        // chain ends on the same yaw series as the body but reaches up to 0.75*PI. Every fragment
        // has ghoul as its owner.
        float pitch = 0;
        KirishimaKaguneEntity previous = KirishimaKaguneUtils.createFragmentT(level,ghoul,root,sign * (float) Math.PI / 4,pitch,false,false,true);
        previous = KirishimaKaguneUtils.createFragmentT(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level,ghoul,previous,sign * (float) Math.PI / 3,pitch,false,false,true);
        previous = KirishimaKaguneUtils.createFragmentT(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level,ghoul,previous,sign * (float) Math.PI / 2.5f,pitch,false,false,true);
        previous = KirishimaKaguneUtils.createFragmentT(level,ghoul,previous,sign * (float) Math.PI / 2,pitch,false,false,true);
        previous = KirishimaKaguneUtils.createFragmentT(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level,ghoul,previous,sign * (float) Math.PI * 0.6f,pitch,false,false,true);
        // Stores the UUID of the fragment just made, the fifth of this chain, before the chain
        // goes on. The recorded shooter is therefore an inner link, not the tip.
        ghoul.getPersistentData().m_128362_("shooter_0",previous.m_20148_());
        previous = KirishimaKaguneUtils.createFragmentT(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level,ghoul,previous,sign * (float) Math.PI * 0.6666666f,pitch,false,false,true);
        previous = KirishimaKaguneUtils.createFragmentT(EntityInit.KIRISHIMA_KAGUNE_BLACK_M_ENTITY.get().m_20615_(level), level,ghoul,previous,sign * (float) Math.PI * 0.75f,pitch,false,false,true);
        // The last two links of the chain share the yaw 0.75*PI, so the tip does not turn past the
        // fragment before it.
        previous = KirishimaKaguneUtils.createFragmentT(EntityInit.KIRISHIMA_KAGUNE_BLACK_S_ENTITY.get().m_20615_(level), level,ghoul,previous,sign * (float) Math.PI * 0.75f,pitch,false,false,true);
        //Layer 2
        pitch = 0.07f;
        // Layer 2 and layer 5 are the only wing layers that pass true as the sixth argument, like
        // layer 2 of the body.
        previous = KirishimaKaguneUtils.createFragmentT(level,ghoul,root,sign * (float) Math.PI / 4,pitch,true,false,true);
        previous = KirishimaKaguneUtils.createFragmentT(level,ghoul,previous,sign * (float) Math.PI / 3,pitch,true,false,true);
        previous = KirishimaKaguneUtils.createFragmentT(level,ghoul,previous,sign * (float) Math.PI / 2.5f,pitch,true,false,true);
        previous = KirishimaKaguneUtils.createFragmentT(level,ghoul,previous,sign * (float) Math.PI / 2,pitch,true,false,true);
        previous = KirishimaKaguneUtils.createFragmentT(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level,ghoul,previous,sign * (float) Math.PI * 0.6f,pitch,true,false,true);
        // shooter_3 points to the fifth fragment of layer 2. The key numbers do not follow layer
        // order: layers 1, 2, 3, 4, 5 and 7 store keys 0, 3, 4, 5, 1 and 2.
        ghoul.getPersistentData().m_128362_("shooter_3",previous.m_20148_());
        previous = KirishimaKaguneUtils.createFragmentT(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level,ghoul,previous,sign * (float) Math.PI * 0.6666666f,pitch,true,false,true);
        previous = KirishimaKaguneUtils.createFragmentT(EntityInit.KIRISHIMA_KAGUNE_BLACK_M_ENTITY.get().m_20615_(level), level,ghoul,previous,sign * (float) Math.PI * 0.75f,pitch,true,false,true);
        previous = KirishimaKaguneUtils.createFragmentT(EntityInit.KIRISHIMA_KAGUNE_BLACK_S_ENTITY.get().m_20615_(level), level,ghoul,previous,sign * (float) Math.PI * 0.75f,pitch,true,false,true);
        //Layer 3
        pitch = 0.12f;
        previous = KirishimaKaguneUtils.createFragmentT(level,ghoul,root,sign * (float) Math.PI / 4,pitch,false,false,true);
        previous = KirishimaKaguneUtils.createFragmentT(level,ghoul,previous,sign * (float) Math.PI / 3,pitch,false,false,true);
        previous = KirishimaKaguneUtils.createFragmentT(level,ghoul,previous,sign * (float) Math.PI / 2.5f,pitch,false,false,true);
        previous = KirishimaKaguneUtils.createFragmentT(level,ghoul,previous,sign * (float) Math.PI / 2,pitch,false,false,true);
        // In layer 3 the shooter is the fourth fragment, the last one made by the shorter
        // overload.
        ghoul.getPersistentData().m_128362_("shooter_4",previous.m_20148_());
        previous = KirishimaKaguneUtils.createFragmentT(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level,ghoul,previous,sign * (float) Math.PI * 0.6f,pitch,false,false,true);
        previous = KirishimaKaguneUtils.createFragmentT(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level,ghoul,previous,sign * (float) Math.PI * 0.6666666f,pitch,false,false,true);
        previous = KirishimaKaguneUtils.createFragmentT(EntityInit.KIRISHIMA_KAGUNE_BLACK_M_ENTITY.get().m_20615_(level), level,ghoul,previous,sign * (float) Math.PI * 0.75f,pitch,false,false,true);
        previous = KirishimaKaguneUtils.createFragmentT(EntityInit.KIRISHIMA_KAGUNE_BLACK_S_ENTITY.get().m_20615_(level), level,ghoul,previous,sign * (float) Math.PI * 0.75f,pitch,false,false,true);
        //Layer 4
        pitch = 0.055f;
        previous = KirishimaKaguneUtils.createFragmentT(level,ghoul,root,sign * (float) Math.PI / 4,pitch,false,false,true);
        previous = KirishimaKaguneUtils.createFragmentT(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level,ghoul,previous,sign * (float) Math.PI / 3,pitch,false,false,true);
        previous = KirishimaKaguneUtils.createFragmentT(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level,ghoul,previous,sign * (float) Math.PI / 2.5f,pitch,false,false,true);
        previous = KirishimaKaguneUtils.createFragmentT(level,ghoul,previous,sign * (float) Math.PI / 2,pitch,false,false,true);
        previous = KirishimaKaguneUtils.createFragmentT(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level,ghoul,previous,sign * (float) Math.PI * 0.6f,pitch,false,false,true);
        previous = KirishimaKaguneUtils.createFragmentT(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level,ghoul,previous,sign * (float) Math.PI * 0.6666666f,pitch,false,false,true);
        // In layer 4 the shooter is the sixth fragment, after the fifth and sixth links, which are
        // both RED_L.
        ghoul.getPersistentData().m_128362_("shooter_5",previous.m_20148_());
        previous = KirishimaKaguneUtils.createFragmentT(EntityInit.KIRISHIMA_KAGUNE_BLACK_M_ENTITY.get().m_20615_(level), level,ghoul,previous,sign * (float) Math.PI * 0.75f,pitch,false,false,true);
        previous = KirishimaKaguneUtils.createFragmentT(EntityInit.KIRISHIMA_KAGUNE_BLACK_S_ENTITY.get().m_20615_(level), level,ghoul,previous,sign * (float) Math.PI * 0.75f,pitch,false,false,true);
        //Layer 5
        pitch = 0.05f;
        // Layer 5 is the shortest chain, with six links. It is the only layer that ends on the
        // RED_M and RED_S types instead of BLACK_M and BLACK_S.
        previous = KirishimaKaguneUtils.createFragmentT(level,ghoul,root,sign * (float) Math.PI / 4,pitch,true,false,true);
        previous = KirishimaKaguneUtils.createFragmentT(level,ghoul,previous,sign * (float) Math.PI / 3,pitch,true,false,true);
        previous = KirishimaKaguneUtils.createFragmentT(level,ghoul,previous,sign * (float) Math.PI / 2.5f,pitch,true,false,true);
        // shooter_1 is stored after just three links, making it the closest shooter to the root.
        ghoul.getPersistentData().m_128362_("shooter_1",previous.m_20148_());
        previous = KirishimaKaguneUtils.createFragmentT(level,ghoul,previous,sign * (float) Math.PI / 2,pitch,true,false,true);
        previous = KirishimaKaguneUtils.createFragmentT(EntityInit.KIRISHIMA_KAGUNE_RED_M_ENTITY.get().m_20615_(level), level,ghoul,previous,sign * (float) Math.PI * 0.6f,pitch,true,false,true);
        previous = KirishimaKaguneUtils.createFragmentT(EntityInit.KIRISHIMA_KAGUNE_RED_S_ENTITY.get().m_20615_(level), level,ghoul,previous,sign * (float) Math.PI * 0.6666666f,pitch,true,false,true);
        //Layer 6
        pitch = 0.03f;
        // Layer 6 writes no shooter key, so its fragments are not recorded anywhere.
        previous = KirishimaKaguneUtils.createFragmentT(level,ghoul,root,sign * (float) Math.PI / 4,pitch,false,false,true);
        previous = KirishimaKaguneUtils.createFragmentT(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level,ghoul,previous,sign * (float) Math.PI / 3,pitch,false,false,true);
        previous = KirishimaKaguneUtils.createFragmentT(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level,ghoul,previous,sign * (float) Math.PI / 2.5f,pitch,false,false,true);
        previous = KirishimaKaguneUtils.createFragmentT(level,ghoul,previous,sign * (float) Math.PI / 2,pitch,false,false,true);
        previous = KirishimaKaguneUtils.createFragmentT(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level,ghoul,previous,sign * (float) Math.PI * 0.6f,pitch,false,false,true);
        previous = KirishimaKaguneUtils.createFragmentT(EntityInit.KIRISHIMA_KAGUNE_BLACK_M_ENTITY.get().m_20615_(level), level,ghoul,previous,sign * (float) Math.PI * 0.6666666f,pitch,false,false,true);
        previous = KirishimaKaguneUtils.createFragmentT(EntityInit.KIRISHIMA_KAGUNE_BLACK_S_ENTITY.get().m_20615_(level), level,ghoul,previous,sign * (float) Math.PI * 0.75f,pitch,false,false,true);
        //Layer 7
        pitch = 0.085f;
        previous = KirishimaKaguneUtils.createFragmentT(level,ghoul,root,sign * (float) Math.PI / 4,pitch,false,false,true);
        previous = KirishimaKaguneUtils.createFragmentT(level,ghoul,previous,sign * (float) Math.PI / 3,pitch,false,false,true);
        previous = KirishimaKaguneUtils.createFragmentT(level,ghoul,previous,sign * (float) Math.PI / 2.5f,pitch,false,false,true);
        previous = KirishimaKaguneUtils.createFragmentT(level,ghoul,previous,sign * (float) Math.PI / 2,pitch,false,false,true);
        previous = KirishimaKaguneUtils.createFragmentT(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level,ghoul,previous,sign * (float) Math.PI * 0.6f,pitch,false,false,true);
        // The last key written, shooter_2, is the fifth fragment of layer 7. Together the keys
        // shooter_0 to shooter_5 cover six of the seven layers.
        ghoul.getPersistentData().m_128362_("shooter_2",previous.m_20148_());
        previous = KirishimaKaguneUtils.createFragmentT(EntityInit.KIRISHIMA_KAGUNE_BLACK_M_ENTITY.get().m_20615_(level), level,ghoul,previous,sign * (float) Math.PI * 0.6666666f,pitch,false,false,true);
        previous = KirishimaKaguneUtils.createFragmentT(EntityInit.KIRISHIMA_KAGUNE_BLACK_S_ENTITY.get().m_20615_(level), level,ghoul,previous,sign * (float) Math.PI * 0.75f,pitch,false,false,true);
    }

    /**
     * Uses the same busy and ATTACK-cooldown gate as the rush, but with longer timings. The target
     * parameter is not read here.
     */
    @Override
    public void normalAttack(LivingEntity target) {
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            this.getCapability(ActionCapability.INSTANCE).ifPresent(cap -> {
                if (!cap.isBusy() &&
                        !cap.isOnCooldown(CooldownType.ATTACK)) {
                    cap.setBusy(true);
                    cap.setCurrentAction(GhoulAction.NORMAL_ATTACK);
                    // Sets ATTACK to 80 ticks, ACTION_LOCK to 40 ticks and the max ATTACK value to
                    // 40. The f_19597_ effect below also lasts 40 ticks, matching the lock.
                    cap.setCooldown(CooldownType.ATTACK, 80);
                    cap.setCooldown(CooldownType.ACTION_LOCK, 40);
                    cap.setMaxCooldown(CooldownType.ATTACK, 40);
                    this.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 1, false, false, false));
                    ActionUtils.sync(this);
                }
            });
        }
    }

    /**
     * Matches normalAttack in every value, and differs only in recording
     * GhoulAction.SPECIAL_ATTACK as the current action.
     */
    @Override
    public void specialAttack(LivingEntity target) {
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            this.getCapability(ActionCapability.INSTANCE).ifPresent(cap -> {
                if (!cap.isBusy() &&
                        !cap.isOnCooldown(CooldownType.ATTACK)) {
                    cap.setBusy(true);
                    cap.setCurrentAction(GhoulAction.SPECIAL_ATTACK);
                    // Any change to these timings applies only to the special attack. normalAttack
                    // keeps its own copy of the same numbers.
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
    public int m_213860_() {
        // Returns a fixed 10, with no dependence on state or capability.
        return 10;
    }

    /**
     * Adds goals to f_21345_ and targets to f_21346_. The attack goal is not listed here because
     * the constructor adds it.
     */
    protected void m_8099_() {
        // Only FloatGoal uses goal priority 1. The stroll goal at priority 5 and both look goals
        // at 6 come after the attack goal at 4.
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.6D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
        // Retaliation against whatever caused harm has target priority 1, ahead of the player
        // search at 2.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        // The third argument false means a player does not need to be in line of sight to become a
        // target.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, false)); //ga attack player
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, false)); //ga attack villager
        // The golem and the two ghoul targets pass true, so these need to be in line of sight.
        // Villagers, like players, do not.
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, IronGolem.class, true)); //ga attack iron golem
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, KirishimaGhoulAEntity.class, true)); //ga attack all alive Kirishima Ghoul A entity
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, TsukiyamaGhoulEntity.class, true)); //ga attack all alive Tsukiyama Ghoul entity
    }

    /**
     * Only the parent's turning is skipped. The target and maxTurn pass through unchanged whenever
     * TokyoGhoulUtils.hasDefenceEffect returns false.
     */
    @Override
    protected void faceTargetBody(LivingEntity target, float maxTurn) {
        // Body rotation stays locked while the defence effect is active
        if(!TokyoGhoulUtils.hasDefenceEffect(this)) super.faceTargetBody(target, maxTurn);
    }
}
