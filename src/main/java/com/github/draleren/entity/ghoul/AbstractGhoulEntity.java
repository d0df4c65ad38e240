/*
 * Shared behaviour for ghoul mobs: the m_8119_ override runs a one-time setup (optional mask,
 * level, health, RC) guarded by an "Already" flag, then refreshes landing state and jump counts
 * and draws dodge particles. The m_8107_ override turns the body toward the target and, every
 * dodgeInterval ticks, scans for incoming projectiles, kagune and quinque. A threat found there
 * goes to performDodge, which either calls acceleration (a lunge that sets busy, DODGE and
 * ACTION_LOCK on the action capability) or a sideways hop. deactivate discards owned kagune nearby
 * and resets the ghoul state, and both removal hooks call it.
 */
package com.github.draleren.entity.ghoul;

import com.github.draleren.capability.action.ActionCapability;
import com.github.draleren.capability.action.CooldownType;
import com.github.draleren.capability.action.GhoulAction;
import com.github.draleren.capability.ghoul.GhoulCapability;
import com.github.draleren.capability.ghoul.GhoulState;
import com.github.draleren.capability.rc.RCCapability;
import com.github.draleren.effect.GhoulEffect;
import com.github.draleren.entity.kagune.AbstractKaguneEntity;
import com.github.draleren.entity.kagune.projectile.KirishimaKaguneProjectile;
import com.github.draleren.entity.quinque.AbstractQuinqueEntity;
import com.github.draleren.init.EffectInit;
import com.github.draleren.util.ActionUtils;
import com.github.draleren.util.GhoulCapUtils;
import com.github.draleren.util.RCUtils;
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
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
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

import org.jetbrains.annotations.NotNull;

public abstract class AbstractGhoulEntity extends Monster {
    // フィールド
    protected GhoulEffect activeEffect = null;
    protected GhoulEffect inactiveEffect = null;
    protected float speed = 1.0f;
    protected int accelCoolDownTicks = 10;
    /**
     * Chance in 0..1 tested against nextFloat in performDodge; at 0.5, about half of the detected
     * threats lead to a lunge when the mob is free, and the rest to the ground hop.
     */
    protected float dodgeRate = 0.5f;
    /**
     * Divisor for the tick counter in m_8107_, so detection runs on every dodgeInterval-th tick
     * (every other tick at 2); a value of 0 would throw ArithmeticException on the modulo.
     */
    protected int dodgeInterval = 2;
    protected int invExp = 1;
    /**
     * If mask is set, setup has a 25% chance to put one on the head slot; when mask2 is also set,
     * a coin flip picks between the two.
     */
    protected Item mask = null;
    protected Item mask2 = null;

    public int getInvExp() { return invExp; }

    // コンストラクタ
    public AbstractGhoulEntity(EntityType<? extends Monster> pEntityType, Level pLevel) { super(pEntityType, pLevel); }

    public boolean isInLiquid() { return this.m_20069_() || this.m_20077_(); }

    /**
     * Entityのステータスを設定
     */
    public static AttributeSupplier.Builder createAttributes() {
        // Most attributes are added with their default values; only the three with explicit
        // numbers (0.6, 35.0, 1.0) override them.
        return AttributeSupplier.m_22244_()
                .m_22266_(Attributes.f_22276_)   //Max health point.
                .m_22266_(Attributes.f_22278_)   //Nullifies the amount of knockback applied to the entity upon receiving it.
                .m_22268_(Attributes.f_22279_, 0.6)   //Walking speed.
                .m_22266_(Attributes.f_22284_)   //defense.
                .m_22266_(Attributes.f_22285_)   //Armor toughness.
                .m_22266_(ForgeMod.SWIM_SPEED.get())   //Swimming-specific speed.It multiplies the movement speed by the divisor.
                .m_22266_(ForgeMod.NAMETAG_DISTANCE.get())   //View distance to display nametag.
                .m_22266_(ForgeMod.ENTITY_GRAVITY.get())   //The force of gravity acting on the entity at the start of its movement.
                .m_22266_(ForgeMod.STEP_HEIGHT_ADDITION.get())   //The extra uphill distance the entity can physically move within a single step.
                .m_22268_(Attributes.f_22277_, 35.0)   //Non-player entitiy's range to detect the player.
                .m_22266_(Attributes.f_22282_)   //Knock back of Entity.
                .m_22268_(Attributes.f_22281_, 1.0);   //Attack damage.
    }

    /**
     * 初期レベルを決定する
     */
    protected int getLevel() {
        // nextInt(5) yields 0..4, so the level is 5..9; acceleration divides it by 10, giving
        // level 5 an amplifier of 0.85.
        return 5 + new Random().nextInt(5);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!this.m_9236_().m_5776_()) {
            //過食成り付与
            TokyoGhoulUtils.addGhoulEffect(this, activeEffect);

            // The flag is written only at the end of this block, so every later call skips the
            // setup, including the random mask roll.
            if(!getPersistentData().m_128471_("Already")) {
                //生成した時に呼び出されるから、ここに防具既定でつけるとかしておく
                if(mask != null && this.f_19796_.m_188501_() < 0.25) this.m_8061_(EquipmentSlot.HEAD, new ItemStack(mask2 == null ? mask : (this.f_19796_.m_188499_() ? mask2 : mask)));

                //レベル決定
                this.getCapability(GhoulCapability.INSTANCE).ifPresent(cap -> {
                    cap.setLevel(this.getLevel());
                    GhoulCapUtils.sync(this);
                });

                //体力回復
                this.m_5634_(this.m_21233_());

                //RCの初期化
                this.getCapability(RCCapability.INSTANCE).ifPresent(cap -> {
                    cap.setMaxRC(RCUtils.getMaxRC(this));
                    // RC starts at 70% to just under 100% of max: with a max of 100 and nextFloat
                    // 0.5, 0.7 + 0.15 = 0.85 gives 85 after the int cast truncates.
                    cap.setRC((int)(RCUtils.getMaxRC(this) * (0.7 + new Random().nextFloat() * 0.3)));
                    RCUtils.sync(this);
                });

                //初期化完了
                getPersistentData().m_128379_("Already", true);
            }

            // Landed becomes true on touching ground, liquid, a wall or an entity, and
            // acceleration sets it back to false, so it marks contact since the last lunge.
            CompoundTag tag = getPersistentData();
            // 着地判定
            if (!tag.m_128471_("Landed") && (this.m_20096_() || this.m_20069_() || this.m_20077_() || TokyoGhoulUtils.isOnWall(this) || TokyoGhoulUtils.isOnEntity(this))) {
                tag.m_128379_("Landed", true);
            }
            // Jump counters refill on the same contacts as Landed except walls, so wall contact
            // marks landing without restoring jumps.
            if (this.m_20096_() || this.m_20069_() || this.m_20077_() || TokyoGhoulUtils.isOnEntity(this)) this.getCapability(ActionCapability.INSTANCE).ifPresent(cap -> {
                cap.setMaxJump(TokyoGhoulUtils.getMaxJump(this));
                cap.setRemainJump(TokyoGhoulUtils.getMaxJump(this));
            });

            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                //回避チェック
                if (this.m_21023_(EffectInit.DODGE.get())) {
                    Vec3 speed = this.m_20184_();
                    // The upward 0.0784 offsets the per-tick gravity pull (per the comment), so a
                    // mob standing still does not count as moving; 0.0025 is a squared length,
                    // meaning a speed above 0.05.
                    speed = speed.m_82520_(0, 0.0784000015258789, 0);//重力相殺
                    if (speed.m_82556_() > 0.0025D) {
                        // The particle position is random inside the bounding box, shifted back by
                        // one tick of velocity, so the trail lags behind the mob.
                        Vec3 pos = this.m_20182_().m_82520_(new Random().nextFloat() * this.m_20205_() - this.m_20205_() / 2, new Random().nextFloat() * this.m_20206_(), new Random().nextFloat() * this.m_20205_() - this.m_20205_() / 2).m_82549_(speed.m_82490_(-1));
                        serverLevel.m_8767_(ParticleTypes.f_123797_, pos.f_82479_, pos.f_82480_, pos.f_82481_, 1, 0, 0, 0, 0.01);
                    }
                }
            }
        }
    }
    public static boolean checkHostileGhoulSpawnRules(EntityType<? extends AbstractGhoulEntity> pType, ServerLevelAccessor pLevel, MobSpawnType pSpawnType, BlockPos pPos, RandomSource pRandom) {
        // Both rules refuse peaceful difficulty; the hostile rule also requires Monster.m_219009_,
        // which the neutral rule below omits.
        return pLevel.m_46791_() != Difficulty.PEACEFUL && Monster.m_219009_(pLevel, pPos, pRandom) && m_217057_(pType, pLevel, pSpawnType, pPos, pRandom);
    }

    public static boolean checkNeutralGhoulSpawnRules(EntityType<? extends AbstractGhoulEntity> pType, ServerLevelAccessor pLevel, MobSpawnType pSpawnType, BlockPos pPos, RandomSource pRandom) {
        return pLevel.m_46791_() != Difficulty.PEACEFUL && m_217057_(pType, pLevel, pSpawnType, pPos, pRandom);
    }
    public abstract void activate();

    // 過食中断
    public void deactivate() {
        if(this.m_9236_() instanceof ServerLevel serverLevel) {
            // 赫子を解除
            List<Entity> entities = serverLevel.m_45933_(this, new AABB(this.m_20182_().m_82549_(new Vec3(10, 10, 10)), this.m_20182_().m_82549_(new Vec3(-10, -10, -10))));
            for (Entity entity : entities) {
                if (entity instanceof AbstractKaguneEntity kagune && kagune.getOwner() != null && kagune.getOwner().m_7306_(this)) {
                    kagune.m_146870_();
                }
            }

            // 状態を非活性に戻す
            this.getCapability(GhoulCapability.INSTANCE).ifPresent(cap -> {
                cap.setCurrentState(GhoulState.INACTIVE);
                GhoulCapUtils.sync(this);
            });
        }
    }

    public boolean isActive() {
        // Yields false when the mob has no ghoul capability.
        return this.getCapability(GhoulCapability.INSTANCE).map(cap -> cap.getCurrentState() == GhoulState.ACTIVE).orElse(false);
    }

    // 攻撃はそれぞれの定義に従う
    public abstract void normalAttack(LivingEntity target);

    public abstract void specialAttack(LivingEntity target);

    // 加速動作
    public void acceleration() {
        if (!(this.m_9236_() instanceof ServerLevel level)) return;
        CompoundTag tag = getPersistentData();
        this.getCapability(ActionCapability.INSTANCE).ifPresent(cap -> {
            // Busy or an active DODGE cooldown cancels the lunge, so it cannot chain until the
            // capability clears both.
            if (cap.isBusy() || cap.isOnCooldown(CooldownType.DODGE)) return;

            // The amplifier grows with level: level 5 gives 0.7 + 0.3 × 0.5 = 0.85, and a missing
            // capability gives 0.7.
            double amplifier = 0.7 + 0.3 * this.getCapability(GhoulCapability.INSTANCE).map(gCap -> gCap.getLevel() / 10d).orElse(0.0);
            // The velocity is replaced, not added. With speed 1.0 and amplifier 0.85, the look
            // vector is scaled by 0.765 and 0.2295 is added upward on top of its own y component.
            this.m_20256_(this.calculateLookAngle().m_82490_(speed * 0.9 * amplifier).m_82520_(0, speed * 0.9 * amplifier * 0.3, 0));
            this.f_19864_ = true;
            Vec3 pos = this.m_20182_();
            BlockState state = level.m_8055_(this.m_20183_().m_7495_());
            level.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, state), pos.f_82479_, pos.f_82480_, pos.f_82481_, 20, 0, 0, 0, 0);
            this.m_183634_();
            tag.m_128379_("Landed", false);

            RCUtils.consumeRC(this);

            // Setting busy and the two cooldowns closes the early-return checks here, in
            // detectAndDodgeProjectiles and in performDodge until they are cleared.
            cap.setBusy(true);
            cap.setCurrentAction(GhoulAction.DODGE);

            cap.setCooldown(CooldownType.DODGE,  10);
            cap.setCooldown(CooldownType.ACTION_LOCK, 3);

            ActionUtils.sync(this);
        });
    }

    /**
     * Builds a unit vector from negated yaw and pitch: yaw 0 and pitch 0 give (0,0,1), and yaw 90
     * gives sin(-90°) = -1, so (-1,0,0).
     */
    protected Vec3 calculateLookAngle() {
        float yaw = this.m_146908_();
        float pitch = this.m_146909_();

        float yawRad = (float) Math.toRadians(-yaw);
        float pitchRad = (float) Math.toRadians(-pitch);
        double cosPitch = Math.cos(pitchRad);
        double sinPitch = Math.sin(pitchRad);
        double sinYaw = Math.sin(yawRad);
        double cosYaw = Math.cos(yawRad);
        double x = sinYaw * cosPitch;
        double y = sinPitch;
        double z = cosYaw * cosPitch;

        return new Vec3(x, y, z).m_82541_();
    }

    // モブ消失時に休眠を解除する
    @Override
    public void onRemovedFromWorld() {
        // Both removal hooks call deactivate before the superclass, so owned kagune are discarded
        // while this mob can still be matched as their owner.
        this.deactivate();
        super.onRemovedFromWorld();
    }

    // remove呼び出し時にも解除する
    @Override
    public void m_142687_(@NotNull RemovalReason reason) {
        this.deactivate();
        super.m_142687_(reason);
    }

    /**
     * Returns false on any level that is not a ServerLevel; otherwise it searches a 128-block
     * range.
     */
    private boolean isAnyPlayerNearby() {
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            // 適当な距離（128m）以内にプレイヤーがいたらtrue
            return serverLevel.m_45930_(this, 128) != null;
        }
        return false;
    }

    protected void faceTargetBody(LivingEntity target, float limit) {
        double dx = target.m_20185_() - this.m_20185_();
        double dz = target.m_20189_() - this.m_20189_();

        // The dz/dx angle from m_14136_ is converted from radians to degrees and offset by 90
        // degrees into the yaw used for facing.
        float targetYaw = (float)(Mth.m_14136_(dz, dx) * (180F / Math.PI)) - 90.0F;

        // 滑らかに制限付きで回転
        float newYaw = Mth.m_14148_(this.m_146908_(), targetYaw, limit);

        // The same yaw goes to the rotation setter and both fields, so all three facings stay
        // equal after the limited turn.
        this.m_146922_(newYaw);
        this.f_20883_ = newYaw;
        this.f_20885_ = newYaw;
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        LivingEntity target = this.m_5448_();
        if (target != null) {
            // Facing the target runs before the client return, so both sides turn the body; only
            // dodge detection is limited to one side.
            faceTargetBody(target, 30.0f); // 1tickあたり30度まで
        }

        // 常時チェック（回避含む）
        if (this.m_9236_().f_46443_) return; // クライアントはスキップ

        // 回避チェック（頻繁に）
        if (this.f_19797_ % dodgeInterval == 0) { // interval毎に実行
            detectAndDodgeProjectiles();
        }
    }

    private void detectAndDodgeProjectiles() {
        this.getCapability(ActionCapability.INSTANCE).ifPresent(cap -> {
            // The same busy/cooldown gate as in acceleration skips the entity scans while a dodge
            // is still in progress.
            if (cap.isBusy() || cap.isOnCooldown(CooldownType.DODGE)) return;

            // 1. 飛び道具のチェック
            AABB checkBox = this.m_20191_().m_82400_(6.0D);

            List<Projectile> projectiles = this.m_9236_().m_45976_(Projectile.class, checkBox);
            for (Projectile projectile : projectiles) {
                // Owner match is by reference, so only projectiles fired by this mob are skipped.
                if (projectile.m_19749_() == this) continue;
                if (isProjectileDangerous(projectile)) { performDodge(projectile); return; }
            }

            // 2. 他者の赫子チェック
            List<AbstractKaguneEntity> kagunes = this.m_9236_().m_45976_(AbstractKaguneEntity.class, checkBox);
            for (AbstractKaguneEntity kagune : kagunes) {
                if (kagune.getOwner() != this && isKaguneDangerous(kagune)) { performDodge(kagune); return; }
            }

            List<AbstractQuinqueEntity> quinques = this.m_9236_().m_45976_(AbstractQuinqueEntity.class, checkBox);
            for (AbstractQuinqueEntity quinque : quinques) {
                if (quinque.getOwner() != this && isKaguneDangerous(quinque)) { performDodge(quinque); return; }
            }
        });
    }

    private boolean isProjectileDangerous(Projectile projectile) {
        // A revolving Kirishima projectile counts as dangerous at any direction or distance.
        if (projectile instanceof KirishimaKaguneProjectile k && k.isRevolving()) return true;

        Vec3 toMob = this.m_20182_().m_82546_(projectile.m_20182_());
        Vec3 projectileVelocity = projectile.m_20184_();
        double dot = projectileVelocity.m_82541_().m_82526_(toMob.m_82541_());
        // Both vectors are normalized, so the dot is the cosine of the angle between them; 0.5 or
        // more means the projectile heads within 60° of the mob, and it must also be within 8
        // blocks.
        if (dot < 0.5) return false;

        double distance = projectile.m_20270_(this);
        return distance < 8.0;
    }

    private boolean isKaguneDangerous(Entity kagune) {
        Vec3 toMob = this.m_20182_().m_82546_(kagune.m_20182_());
        // Uses the entity's m_20154_ vector rather than velocity, with a 1-block distance limit
        // far tighter than the 8 used for projectiles; quinque go through this same test.
        Vec3 kaguneVec = kagune.m_20154_();
        double dot = kaguneVec.m_82541_().m_82526_(toMob.m_82541_());
        if (dot < 0.5) return false;

        double distance = kagune.m_20270_(this);
        return distance < 1;
    }

    protected void performDodge(Entity danger) {
        this.getCapability(ActionCapability.INSTANCE).ifPresent(cap -> {
            // The gate is checked again here, since performDodge is protected and can be called
            // from outside the scan; failing the dodgeRate roll falls through to the hop.
            if (!cap.isBusy() && !cap.isOnCooldown(CooldownType.DODGE) && new Random().nextFloat() < dodgeRate) {
                // 回避実装
                this.acceleration();
            } else if (this.m_20096_()) {
                Vec3 dangerDir = danger.m_20184_().m_82541_();
                // (-z, 0, x) is the danger direction turned 90° flat: motion along +x (1,0,0)
                // gives (0,0,1), which is randomly flipped, scaled to 0.8 and added to velocity
                // with a 0.4 lift.
                Vec3 side = new Vec3(-dangerDir.f_82481_, 0, dangerDir.f_82479_);
                if (this.m_217043_().m_188499_()) side = side.m_82490_(-1);
                side = side.m_82541_().m_82490_(0.8);
                this.m_20256_(this.m_20184_().m_82520_(side.f_82479_, 0.4, side.f_82481_));
                this.f_19812_ = true;
            }
        });
    }

    /**
     * Returns the cosine between the forward vector and the direction to the projectile: 1
     * straight ahead, 0 to the side, -1 behind.
     */
    private float getProjectileRelativeDirection(Projectile projectile) {
        // Mobの前方ベクトル
        Vec3 mobForward = this.m_20154_().m_82541_();
        // Mobから飛び道具へのベクトル
        Vec3 toProjectile = projectile.m_20182_().m_82546_(this.m_20182_()).m_82541_();
        // 前方ベクトルとの内積
        return (float) mobForward.m_82526_(toProjectile);
    }
}
