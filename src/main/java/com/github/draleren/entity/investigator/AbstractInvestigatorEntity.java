/*
 * Abstract base for the mod's investigator mobs: a hostile monster that, on its first server-side
 * pass, equips its quinque, rolls a level into InvestigatorCapability and fills its health, then
 * keeps re-applying its effect and refilling jumps from ActionCapability. Every dodgeInterval
 * passes it scans a 6-block box for projectiles, kagune and quinque entities heading at it and
 * reacts through performDodge, either with the acceleration dash or with a sidestep.
 * ActionCapability's busy flag and DODGE cooldown are the shared gate for scanning, dashing and
 * dodging, and persistent-data flags "Already" and "Landed" carry state across passes. Subclasses
 * set the protected fields and supply the two attacks.
 */
package com.github.draleren.entity.investigator;

import com.github.draleren.capability.action.ActionCapability;
import com.github.draleren.capability.action.CooldownType;
import com.github.draleren.capability.action.GhoulAction;
import com.github.draleren.capability.inv.InvestigatorCapability;
import com.github.draleren.effect.InvestigatorEffect;
import com.github.draleren.entity.kagune.AbstractKaguneEntity;
import com.github.draleren.entity.kagune.projectile.KirishimaKaguneProjectile;
import com.github.draleren.entity.quinque.AbstractQuinqueEntity;
import com.github.draleren.init.EffectInit;
import com.github.draleren.util.ActionUtils;
import com.github.draleren.util.InvestigatorCapUtils;
import com.github.draleren.util.TokyoGhoulUtils;

import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;

public abstract class AbstractInvestigatorEntity extends Monster {

    /**
     * Multiplier for the acceleration dash; at 1 the launch is 0.9 along the look vector plus 0.27
     * upward.
     */
    protected float speed = 1f;
    protected int accelCoolDownTicks = 10;
    /**
     * Chance, from 0 to 1, that performDodge dashes instead of sidestepping when the capability is
     * free.
     */
    protected float dodgeRate = 0.5f;
    /**
     * When non-null, re-applied through TokyoGhoulUtils on every server-side pass of m_8119_.
     */
    protected InvestigatorEffect effect;
    /**
     * Equipped in the main hand once, during the "Already" setup; a subclass must set it before
     * that first pass.
     */
    protected Item quinqueItem;
    /**
     * Pass counter f_19797_ is taken modulo this to space out projectile scans, so 2 means every
     * other pass; it must not be zero or the modulus throws ArithmeticException.
     */
    protected int dodgeInterval = 2;

    public AbstractInvestigatorEntity(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    public boolean isInLiquid(){
        return this.m_20077_() || this.m_20069_();
    }

    /**
     * Builds the attribute set shared by investigator subclasses: three attributes get explicit
     * base values (0.6, 35 and 1) and the rest are registered with their defaults.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return AttributeSupplier.m_22244_()
                .m_22266_(Attributes.f_22276_)
                .m_22266_(Attributes.f_22278_)
                .m_22268_(Attributes.f_22279_, 0.6)
                .m_22266_(Attributes.f_22284_)
                .m_22266_(Attributes.f_22285_)
                .m_22266_(ForgeMod.SWIM_SPEED.get())
                .m_22266_(ForgeMod.NAMETAG_DISTANCE.get())
                .m_22266_(ForgeMod.ENTITY_GRAVITY.get())
                .m_22266_(ForgeMod.STEP_HEIGHT_ADDITION.get())
                .m_22268_(Attributes.f_22277_, 35)
                .m_22266_(Attributes.f_22282_)
                .m_22268_(Attributes.f_22281_, 1);
    }

    protected int getLevel(){
        // Rolls a level from 5 to 9 inclusive, since nextInt(5) yields 0 to 4.
        return 5 + new Random().nextInt(5);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.m_9236_().m_5776_()) return;

        // With a target set, m_5634_(1f) is applied on every 80th pass.
        if(this.m_5448_() != null && this.f_19797_ % 80 == 0)this.m_5634_(1f);

        if(this.effect != null)
            TokyoGhoulUtils.addInvestigatorEffect(this, this.effect);

        // one-time setup: equip the quinque, roll a level and fill health
        if(!this.getPersistentData().m_128471_("Already")){
            this.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(this.quinqueItem));
            this.getCapability(InvestigatorCapability.INSTANCE).ifPresent(cap -> {
                cap.setLevel(getLevel());
                InvestigatorCapUtils.sync(this);
            });
            // Runs after the capability level is set, so m_21233_ is read once the level is in
            // place.
            this.m_5634_(this.m_21233_());
            // Stored in persistent data, so the setup is skipped on every later pass.
            this.getPersistentData().m_128379_("Already", true);
        }

        CompoundTag tag = this.getPersistentData();
        // "Landed" only goes from false to true here; acceleration resets it to false when the mob
        // launches.
        if(!tag.m_128471_("Landed") && (this.m_20096_() || this.m_20069_() || this.m_20077_() || TokyoGhoulUtils.isOnWall(this) || TokyoGhoulUtils.isOnEntity(this))){
            tag.m_128379_("Landed", true);

        }
        // Jumps are refilled to the maximum on each pass while any of these contact checks hold,
        // so remaining jumps only run down while airborne.
        if(this.m_20096_() || this.m_20069_() || this.m_20077_() || TokyoGhoulUtils.isOnEntity(this)){
            this.getCapability(ActionCapability.INSTANCE).ifPresent(cap -> {
                cap.setMaxJump(TokyoGhoulUtils.getMaxJump(this));
                cap.setRemainJump(TokyoGhoulUtils.getMaxJump(this));
            });
        }

        if(this.m_9236_() instanceof ServerLevel serverLevel && this.m_21023_(EffectInit.DODGE.get())){
            Vec3 motion = this.m_20184_();
            // offset the downward pull of gravity before checking for movement
            motion = motion.m_82520_(0,0.98F * 0.08F, 0);
            // With the gravity share removed, a mob resting in place gives near-zero motion and
            // spawns no particle; 0.0025 corresponds to a length of 0.05.
            if(motion.m_82556_() > 0.0025){
                // Picks a random point inside the mob's width and height, then shifts it one
                // motion step backwards so the particle trails behind.
                Vec3 randPos = this.m_20182_().m_82520_(new Random().nextFloat() * this.m_20205_() - this.m_20205_() / 2, new Random().nextFloat() * this.m_20206_(), new Random().nextFloat() * this.m_20205_() - this.m_20205_() / 2)
                        .m_82549_(motion.m_82490_(-1));
                serverLevel.m_8767_(ParticleTypes.f_123797_, randPos.f_82479_, randPos.f_82480_, randPos.f_82481_, 1, 0,0,0, 0.01);
            }

        }
    }

    public static boolean checkInvestigatorSpawnRules(EntityType<? extends AbstractInvestigatorEntity> pType, ServerLevelAccessor pLevel, MobSpawnType pSpawnType, BlockPos pPos, RandomSource pRandom) {
        // Refuses every spawn on PEACEFUL and otherwise defers to the standard monster spawn
        // check.
        return pLevel.m_46791_() != Difficulty.PEACEFUL && Monster.m_217057_(pType, pLevel, pSpawnType, pPos, pRandom);
    }

    public abstract void normalAttack(LivingEntity target);

    public abstract void specialAttack(LivingEntity target);

    /**
     * Dash used both as a dodge and for movement; it returns early off a ServerLevel and when the
     * capability is busy or on DODGE cooldown.
     */
    public void acceleration(){
        if(!(this.m_9236_() instanceof ServerLevel serverLevel))return;
        CompoundTag tag = this.getPersistentData();
        this.getCapability(ActionCapability.INSTANCE).ifPresent(cap -> {
            if(cap.isBusy() || cap.isOnCooldown(CooldownType.DODGE))return;
            // Velocity is replaced, not added to: with speed 1 and a flat look of (0,0,1) the
            // result is (0, 0.27, 0.9).
            this.m_20256_(this.calculateLookAngle().m_82490_(this.speed * 0.9).m_82520_(0,this.speed * 0.9 * 0.3,0));
            this.f_19864_ = true;
            Vec3 pos = this.m_20182_();
            BlockState state = serverLevel.m_8055_(this.m_20183_().m_7495_());
            // Twenty particles of the block under the mob at its feet, showing the push-off.
            serverLevel.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, state), pos.f_82479_, pos.f_82480_, pos.f_82481_, 20, 0,0,0,0);
            this.m_183634_();
            tag.m_128379_("Landed", false);
            // Marks the action busy with a DODGE cooldown of 10 and ACTION_LOCK of 3, then syncs,
            // so the next scan cannot chain another dash until these clear.
            cap.setBusy(true);
            cap.setCurrentAction(GhoulAction.DODGE);
            cap.setCooldown(CooldownType.DODGE, 10);
            cap.setCooldown(CooldownType.ACTION_LOCK, 3);
            ActionUtils.sync(this);
        });

    }

    /**
     * Turns yaw and pitch in degrees into a direction with both angles negated: yaw 0 and pitch 0
     * give (0,0,1), yaw 90 gives (-1,0,0), pitch -90 gives (0,1,0).
     */
    protected Vec3 calculateLookAngle(){
        float yawDegrees = this.m_146908_();
        float pitchDegrees = this.m_146909_();

        float yawRad = (float) Math.toRadians(-yawDegrees);
        float pitchRad = (float) Math.toRadians(-pitchDegrees);

        double cosPitch = Math.cos(pitchRad);
        double sinPitch = Math.sin(pitchRad);
        double sinYaw = Math.sin(yawRad);
        double cosYaw = Math.cos(yawRad);

        double x = sinYaw * cosPitch;
        double y = sinPitch;
        double z = cosYaw * cosPitch;

        return new Vec3(x, y, z).m_82541_();
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        LivingEntity target = this.m_5448_();
        // Placed before the level check, so turning toward the target happens whichever value
        // f_46443_ has; only the scan below is skipped when it is true.
        if(target != null)this.faceTargetBody(target, 30);
        if (this.m_9236_().f_46443_) return;

        if (this.f_19797_ % dodgeInterval == 0) {
            detectAndDodgeProjectiles();
        }
    }

    private boolean isAnyPlayerNearby() {
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            // True when m_45930_ finds an entity within 128 blocks.
            return serverLevel.m_45930_(this, 128) != null;
        }
        return false;
    }

    protected void faceTargetBody(LivingEntity target, float maxTurn) {
        double dx = target.m_20185_() - this.m_20185_();
        double dz = target.m_20189_() - this.m_20189_();
        // Converts the horizontal offset to a yaw: a target straight along +z gives atan2(1,0) =
        // 90 degrees, minus 90 = 0.
        float targetYaw = (float) (Mth.m_14136_(dz, dx) * (180F / Math.PI)) - 90.0F;
        // Turn is capped at maxTurn degrees per call, so with 30 a target directly behind takes
        // six calls to face.
        float newYaw = Mth.m_14148_(this.m_146908_(), targetYaw, maxTurn);
        this.m_146922_(newYaw);
        // All three yaw fields get the same value so body and head stay lined up.
        this.f_20883_ = newYaw;
        this.f_20885_ = newYaw;
    }

    private void detectAndDodgeProjectiles() {
        this.getCapability(ActionCapability.INSTANCE).ifPresent(cap -> {
            // Same gate as acceleration: nothing is scanned while busy or on DODGE cooldown.
            if(cap.isBusy() || cap.isOnCooldown(CooldownType.DODGE))return;

            AABB checkBox = this.m_20191_().m_82400_(6);
            List<Projectile> projectiles = this.m_9236_().m_45976_(Projectile.class, checkBox);

            for (Projectile projectile : projectiles) {
                // Skips projectiles the mob itself owns.
                if (projectile.m_19749_() == this) continue;

                if (isProjectileDangerous(projectile)) {
                    performDodge(projectile);
                    // Returns from the lambda, so one dangerous projectile ends the whole scan
                    // before kagune and quinque checks.
                    return;
                }
            }

            List<AbstractKaguneEntity> kagunes = this.m_9236_().m_45976_(AbstractKaguneEntity.class, checkBox);
            for (AbstractKaguneEntity kagune : kagunes) {
                if (kagune.getOwner() == this) continue;
                if (isKaguneDangerous(kagune)) {
                    performDodge(kagune);
                    break;
                }
            }

            // Quinques reuse the kagune test with its 1-block range.
            List<AbstractQuinqueEntity> quinques = this.m_9236_().m_45976_(AbstractQuinqueEntity.class, checkBox);
            for (AbstractQuinqueEntity quinque : quinques) {
                if (quinque.getOwner() == this) continue;
                if (isKaguneDangerous(quinque)) {
                    performDodge(quinque);
                    break;
                }
            }
        });
    }

    private boolean isProjectileDangerous(Projectile projectile) {
        // A revolving Kirishima kagune projectile counts as dangerous at any heading or distance.
        if (projectile instanceof KirishimaKaguneProjectile kagune && kagune.isRevolving()) {
            return true;
        }
        Vec3 toMob = this.m_20182_().m_82546_(projectile.m_20182_());
        Vec3 projectileVelocity = projectile.m_20184_();
        // Dot of unit vectors: 0.5 or more means the velocity points within 60 degrees of the mob.
        double dot = projectileVelocity.m_82541_().m_82526_(toMob.m_82541_());
        if (dot < 0.5) return false;

        double distance = projectile.m_20270_(this);
        return distance < 8.0;
    }

    private boolean isKaguneDangerous(Entity kagune) {
        Vec3 toMob = this.m_20182_().m_82546_(kagune.m_20182_());
        Vec3 kaguneVec = kagune.m_20154_();
        double dot = kaguneVec.m_82541_().m_82526_(toMob.m_82541_());
        if (dot < 0.5) return false;

        double distance = kagune.m_20270_(this);
        // Kagune and quinque entities only count when within 1 block, against 8 for projectiles.
        return distance < 1.0;
    }

    protected void performDodge(Entity danger) {
        this.getCapability(ActionCapability.INSTANCE).ifPresent(cap -> {
            // With dodgeRate 0.5, about half of the free cases dash and the rest fall through to
            // the sidestep.
            if(!cap.isBusy() && !cap.isOnCooldown(CooldownType.DODGE) && new Random().nextFloat() < dodgeRate){
                this.acceleration();
                return;
            }
            // The sidestep only happens while m_20096_ holds; otherwise the dodge does nothing.
            if (this.m_20096_()) {
                Vec3 dangerDir = danger.m_20184_().m_82541_();
                // sidestep perpendicular to the incoming direction
                Vec3 side = new Vec3(-dangerDir.f_82481_, 0, dangerDir.f_82479_);

                // Random choice between the two perpendicular sides.
                if (this.m_217043_().m_188499_()) {
                    side = side.m_82490_(-1);
                }

                side = side.m_82541_().m_82490_(0.8);

                // Adds the 0.8 side push and 0.4 upward to the current velocity, unlike
                // acceleration which replaces it.
                this.m_20256_(this.m_20184_().m_82520_(side.f_82479_, 0.4, side.f_82481_));
                this.f_19812_ = true;
            }
        });
    }

    /**
     * Dot of the forward vector and the unit direction to the projectile: 1 when dead ahead, 0 to
     * the side, -1 behind.
     */
    private float getProjectileRelativeDirection(Projectile projectile) {
        Vec3 mobForward = this.m_20154_().m_82541_();
        Vec3 toProjectile = projectile.m_20182_().m_82546_(this.m_20182_()).m_82541_();
        return (float) mobForward.m_82526_(toProjectile);
    }

}
