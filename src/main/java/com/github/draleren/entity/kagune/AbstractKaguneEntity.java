/*
 * Implements a body segment that rides a parent entity, either its living owner or another segment
 * of this type, so that segments can chain, and places itself each ride update from the parent's
 * rotation and a set of synced offsets. Configuration lives in synced data, with a second "run"
 * set that the direction and scale getters swap in while isRunning holds. init must be called
 * first: until it runs, the server tick discards the segment within 20 ticks. Once initialized,
 * the server tick attacks living entities in the segment's box every tick and records this and the
 * previous tick's rotation and position, which child segments and the speed-based damage read.
 * Every 20 ticks it discards itself if the owner, the parent or the owner's ghoul effect is gone.
 * All synced values are also written to and read from a compound tag.
 */
package com.github.draleren.entity.kagune;

import com.github.draleren.capability.action.ActionCapability;
import com.github.draleren.capability.action.CooldownType;
import com.github.draleren.capability.ghoul.GhoulCapability;
import com.github.draleren.mixin.DamageSourcesInvoker;
import com.github.draleren.util.TokyoGhoulDamageTypes;
import com.github.draleren.util.TokyoGhoulUtils;

import java.util.List;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.Shapes;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

/**
 * The protected fields are what a subclass can tune: rcType picks the damage type, the offsets and
 * scales shape placement, maxSpeed and margin shape attacks, color tints particles, and onAttack
 * can react to hits.
 */
public abstract class AbstractKaguneEntity extends Entity {

    //RCタイプ(ダメージタイプの選択に使う)
    protected int rcType = 0xFF;
    //カグネの位置
    protected float playerOffsetY = 0.0F;
    /**
     * Multiplies the look offset when the living parent is neither sneaking nor in the swimming
     * branch; at the default 0 the segment sits directly over the parent's x and z.
     */
    protected float playerScale = 0.0F;
    /**
     * Used instead of playerScale while the parent sneaks; that branch also lowers the segment by
     * a further 0.25.
     */
    protected float playerSneakingScale = 0.0F;
    //水泳時の位置
    protected float swimmingOffsetY = 0.0F;
    /**
     * Scale for the swimming branch, which pairs with swimmingOffsetY and also drops the segment
     * by 0.25.
     */
    protected float swimmingScale = 0.0F;
    //最高速度
    protected float maxSpeed = 0.4F;
    //しなり
    protected float bendLimit = 10.0F;

    //親のUUID
    private static final EntityDataAccessor<Optional<UUID>> PARENT_UUID = SynchedEntityData.m_135353_(AbstractKaguneEntity.class, EntityDataSerializers.f_135041_);
    //オーナーのUUID
    private static final EntityDataAccessor<Optional<UUID>> OWNER_UUID = SynchedEntityData.m_135353_(AbstractKaguneEntity.class, EntityDataSerializers.f_135041_);
    //親のID
    private static final EntityDataAccessor<Integer> PARENT_ID = SynchedEntityData.m_135353_(AbstractKaguneEntity.class, EntityDataSerializers.f_135028_);
    //オーナーのID
    private static final EntityDataAccessor<Integer> OWNER_ID = SynchedEntityData.m_135353_(AbstractKaguneEntity.class, EntityDataSerializers.f_135028_);
    //待機フラグ(trueなら親の前ティックの回転を使う)
    private static final EntityDataAccessor<Boolean> DELAY = SynchedEntityData.m_135353_(AbstractKaguneEntity.class, EntityDataSerializers.f_135035_);
    //ScaleValue
    private static final EntityDataAccessor<Float> SCALE = SynchedEntityData.m_135353_(AbstractKaguneEntity.class, EntityDataSerializers.f_135029_);
    //初期化済みフラグ
    private static final EntityDataAccessor<Boolean> IS_INITIALIZED = SynchedEntityData.m_135353_(AbstractKaguneEntity.class, EntityDataSerializers.f_135035_);
    //上向きにカグネを扱うかどうかのフラグ
    private static final EntityDataAccessor<Boolean> UPWARD = SynchedEntityData.m_135353_(AbstractKaguneEntity.class, EntityDataSerializers.f_135035_);
    //前向きにカグネを扱うかどうかのフラグ
    private static final EntityDataAccessor<Boolean> FORWARD = SynchedEntityData.m_135353_(AbstractKaguneEntity.class, EntityDataSerializers.f_135035_);
    //逆向きにカグネを扱うかどうかのフラグ
    private static final EntityDataAccessor<Boolean> REVERSE = SynchedEntityData.m_135353_(AbstractKaguneEntity.class, EntityDataSerializers.f_135035_);
    //水平方向の角度(横向きの角度)
    private static final EntityDataAccessor<Float> YAW = SynchedEntityData.m_135353_(AbstractKaguneEntity.class, EntityDataSerializers.f_135029_);
    //垂直方向の角度(上下の角度)
    private static final EntityDataAccessor<Float> PITCH = SynchedEntityData.m_135353_(AbstractKaguneEntity.class, EntityDataSerializers.f_135029_);
    //攻撃属性
    private static final EntityDataAccessor<Integer> ATTACK_ATTRIBUTE = SynchedEntityData.m_135353_(AbstractKaguneEntity.class, EntityDataSerializers.f_135028_);
    //攻撃力
    private static final EntityDataAccessor<Float> ATTACK_DAMAGE = SynchedEntityData.m_135353_(AbstractKaguneEntity.class, EntityDataSerializers.f_135029_);
    //ノックバック
    private static final EntityDataAccessor<Float> KNOCKBACK = SynchedEntityData.m_135353_(AbstractKaguneEntity.class, EntityDataSerializers.f_135029_);
    //カグネのX方向の傾き
    protected static final EntityDataAccessor<Integer> ADD_X_ANGLE = SynchedEntityData.m_135353_(AbstractKaguneEntity.class, EntityDataSerializers.f_135028_);
    //カグネのY方向の傾き
    protected static final EntityDataAccessor<Integer> ADD_Y_ANGLE = SynchedEntityData.m_135353_(AbstractKaguneEntity.class, EntityDataSerializers.f_135028_);


    //以下の値は走行中に参照する
    //待機フラグ(trueなら親の前ティックの回転を使う)
    private static final EntityDataAccessor<Boolean> RUN_DELAY = SynchedEntityData.m_135353_(AbstractKaguneEntity.class, EntityDataSerializers.f_135035_);
    //RUN_ScaleValue
    private static final EntityDataAccessor<Float> RUN_SCALE = SynchedEntityData.m_135353_(AbstractKaguneEntity.class, EntityDataSerializers.f_135029_);
    //RUN_上向きにカグネを扱うかどうかのフラグ
    private static final EntityDataAccessor<Boolean> RUN_UPWARD = SynchedEntityData.m_135353_(AbstractKaguneEntity.class, EntityDataSerializers.f_135035_);
    //RUN_前向きにカグネを扱うかどうかのフラグ
    private static final EntityDataAccessor<Boolean> RUN_FORWARD = SynchedEntityData.m_135353_(AbstractKaguneEntity.class, EntityDataSerializers.f_135035_);
    //RUN_逆向きにカグネを扱うかどうかのフラグ
    private static final EntityDataAccessor<Boolean> RUN_REVERSE = SynchedEntityData.m_135353_(AbstractKaguneEntity.class, EntityDataSerializers.f_135035_);
    //RUN_水平方向の角度(横向きの角度)
    private static final EntityDataAccessor<Float> RUN_YAW = SynchedEntityData.m_135353_(AbstractKaguneEntity.class, EntityDataSerializers.f_135029_);
    //RUN_垂直方向の角度(上下の角度)
    private static final EntityDataAccessor<Float> RUN_PITCH = SynchedEntityData.m_135353_(AbstractKaguneEntity.class, EntityDataSerializers.f_135029_);


    //一つ前ティック時点のX軸回転角
    private float preXRot = 0.0F;
    //一つ前ティック時点の水平方向回転角
    private float preYRot = 0.0F;
    //現在のX軸回転角
    private float XRot = 0.0F;
    //現在の水平方向回転角
    private float YRot = 0.0F;
    //カグネの位置座標
    private Vec3 pos = null;
    //一つ前ティック時点の位置座標
    private Vec3 prePos = null;
    //パーティクルの色合い
    protected Vector3f color = new Vector3f(0.0F, 0.0F, 0.0F);
    //攻撃適用範囲拡張マージン
    protected double margin = 0.0;
    //前回のRunning状態
    private boolean wasRunning = false;

    /**
     * Sets nothing up; the segment stays inert and is discarded at tick 19 unless init runs before
     * then.
     */
    public AbstractKaguneEntity(EntityType<?> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    /**
     * Gives every synced key its starting value; m_7378_ only overwrites keys present in a tag, so
     * these defaults remain for any key it lacks.
     */
    @Override
    protected void m_8097_() {
        this.f_19804_.m_135372_(PARENT_UUID, Optional.empty());
        this.f_19804_.m_135372_(OWNER_UUID, Optional.empty());
        this.f_19804_.m_135372_(PARENT_ID, 0);
        this.f_19804_.m_135372_(OWNER_ID, 0);
        this.f_19804_.m_135372_(DELAY, false);
        this.f_19804_.m_135372_(SCALE, 0.0F);
        this.f_19804_.m_135372_(IS_INITIALIZED, false);
        this.f_19804_.m_135372_(UPWARD, false);
        this.f_19804_.m_135372_(FORWARD, false);
        this.f_19804_.m_135372_(REVERSE, false);
        this.f_19804_.m_135372_(YAW, 0.0F);
        this.f_19804_.m_135372_(PITCH, 0.0F);
        this.f_19804_.m_135372_(ATTACK_ATTRIBUTE, 0);
        this.f_19804_.m_135372_(ATTACK_DAMAGE, 0.0F);
        this.f_19804_.m_135372_(KNOCKBACK, 0.0F);
        this.f_19804_.m_135372_(ADD_X_ANGLE, 0);
        this.f_19804_.m_135372_(ADD_Y_ANGLE, 0);
        this.f_19804_.m_135372_(RUN_DELAY, false);
        this.f_19804_.m_135372_(RUN_SCALE, 0.0F);
        this.f_19804_.m_135372_(RUN_UPWARD, false);
        this.f_19804_.m_135372_(RUN_FORWARD, false);
        this.f_19804_.m_135372_(RUN_REVERSE, false);
        this.f_19804_.m_135372_(RUN_YAW, 0.0F);
        this.f_19804_.m_135372_(RUN_PITCH, 0.0F);
    }

    @Override
    protected void m_7380_(@NotNull CompoundTag pCompound) {
        // The UUIDs are written only when set, so a segment never given them saves neither key and
        // loads back with empty values.
        this.f_19804_.m_135370_(PARENT_UUID).ifPresent(uuid -> {
            pCompound.m_128362_("ParentUUID", uuid);
        });
        this.f_19804_.m_135370_(OWNER_UUID).ifPresent(uuid -> {
            pCompound.m_128362_("OwnerUUID", uuid);
        });
        // Runtime ids are saved as they are; if they no longer point to the entity with the stored
        // UUID after a reload, getOwner and getParent return null and the next 20-tick check
        // discards the segment.
        pCompound.m_128405_("ParentID", this.f_19804_.m_135370_(PARENT_ID));
        pCompound.m_128405_("OwnerID", this.f_19804_.m_135370_(OWNER_ID));
        pCompound.m_128379_("Delay", this.f_19804_.m_135370_(DELAY));
        pCompound.m_128350_("Scale", this.f_19804_.m_135370_(SCALE));
        pCompound.m_128379_("Upward", this.f_19804_.m_135370_(UPWARD));
        pCompound.m_128379_("Forward", this.f_19804_.m_135370_(FORWARD));
        pCompound.m_128379_("Reverse", this.f_19804_.m_135370_(REVERSE));
        pCompound.m_128350_("Yaw", this.f_19804_.m_135370_(YAW));
        pCompound.m_128350_("Pitch", this.f_19804_.m_135370_(PITCH));
        pCompound.m_128405_("AttackAttribute", this.f_19804_.m_135370_(ATTACK_ATTRIBUTE));
        pCompound.m_128350_("AttackDamage", this.f_19804_.m_135370_(ATTACK_DAMAGE));
        pCompound.m_128350_("Knockback", this.f_19804_.m_135370_(KNOCKBACK));
        // Invisibility is kept in the tag alongside the synced values, not in a key of its own.
        pCompound.m_128379_("IsInvisible", this.m_20145_());
        pCompound.m_128379_("IsInitialized", this.f_19804_.m_135370_(IS_INITIALIZED));
        pCompound.m_128405_("AdditionalXAngle", this.f_19804_.m_135370_(ADD_X_ANGLE));
        pCompound.m_128405_("AdditionalYAngle", this.f_19804_.m_135370_(ADD_Y_ANGLE));
        // The run set is stored separately so a reload keeps values given through setRunVariables.
        pCompound.m_128379_("Run_Delay", this.f_19804_.m_135370_(RUN_DELAY));
        pCompound.m_128350_("Run_Scale", this.f_19804_.m_135370_(RUN_SCALE));
        pCompound.m_128379_("Run_Upward", this.f_19804_.m_135370_(RUN_UPWARD));
        pCompound.m_128379_("Run_Forward", this.f_19804_.m_135370_(RUN_FORWARD));
        pCompound.m_128379_("Run_Reverse", this.f_19804_.m_135370_(RUN_REVERSE));
        pCompound.m_128350_("Run_Yaw", this.f_19804_.m_135370_(RUN_YAW));
        pCompound.m_128350_("Run_Pitch", this.f_19804_.m_135370_(RUN_PITCH));
    }

    @Override
    protected void m_7378_(@NotNull CompoundTag pCompound) {
        // Each key is applied only when present. The previous-tick rotations and positions are not
        // stored, so after a load pos and prePos start null and getVelocity returns zero until
        // ticks fill them.
        UUID uuid;
        if (pCompound.m_128403_("ParentUUID")) {
            uuid = pCompound.m_128342_("ParentUUID");
            this.f_19804_.m_135381_(PARENT_UUID, Optional.of(uuid));
        }
        if (pCompound.m_128403_("OwnerUUID")) {
            uuid = pCompound.m_128342_("OwnerUUID");
            this.f_19804_.m_135381_(OWNER_UUID, Optional.of(uuid));
        }
        if (pCompound.m_128441_("ParentID")) {
            this.f_19804_.m_135381_(PARENT_ID, pCompound.m_128451_("ParentID"));
        }
        if (pCompound.m_128441_("OwnerID")) {
            this.f_19804_.m_135381_(OWNER_ID, pCompound.m_128451_("OwnerID"));
        }
        if (pCompound.m_128441_("Delay")) {
            this.f_19804_.m_135381_(DELAY, pCompound.m_128471_("Delay"));
        }
        if (pCompound.m_128441_("Scale")) {
            this.f_19804_.m_135381_(SCALE, pCompound.m_128457_("Scale"));
        }
        if (pCompound.m_128441_("Upward")) {
            this.f_19804_.m_135381_(UPWARD, pCompound.m_128471_("Upward"));
        }
        if (pCompound.m_128441_("Forward")) {
            this.f_19804_.m_135381_(FORWARD, pCompound.m_128471_("Forward"));
        }
        if (pCompound.m_128441_("Reverse")) {
            this.f_19804_.m_135381_(REVERSE, pCompound.m_128471_("Reverse"));
        }
        if (pCompound.m_128441_("Yaw")) {
            this.f_19804_.m_135381_(YAW, pCompound.m_128457_("Yaw"));
        }
        if (pCompound.m_128441_("Pitch")) {
            this.f_19804_.m_135381_(PITCH, pCompound.m_128457_("Pitch"));
        }
        if (pCompound.m_128441_("AttackAttribute")) {
            this.f_19804_.m_135381_(ATTACK_ATTRIBUTE, pCompound.m_128451_("AttackAttribute"));
        }
        if (pCompound.m_128441_("AttackDamage")) {
            this.f_19804_.m_135381_(ATTACK_DAMAGE, pCompound.m_128457_("AttackDamage"));
        }
        if (pCompound.m_128441_("Knockback")) {
            this.f_19804_.m_135381_(KNOCKBACK, pCompound.m_128457_("Knockback"));
        }
        // Invisibility is restored through m_6842_ rather than through a synced key.
        if (pCompound.m_128441_("IsInvisible")) {
            this.m_6842_(pCompound.m_128471_("IsInvisible"));
        }
        if (pCompound.m_128441_("IsInitialized")) {
            this.f_19804_.m_135381_(IS_INITIALIZED, pCompound.m_128471_("IsInitialized"));
        }
        if (pCompound.m_128441_("AdditionalXAngle")) {
            this.f_19804_.m_135381_(ADD_X_ANGLE, pCompound.m_128451_("AdditionalXAngle"));
        }
        if (pCompound.m_128441_("AdditionalYAngle")) {
            this.f_19804_.m_135381_(ADD_Y_ANGLE, pCompound.m_128451_("AdditionalYAngle"));
        }

        if (pCompound.m_128441_("Run_Delay")) {
            this.f_19804_.m_135381_(RUN_DELAY, pCompound.m_128471_("Run_Delay"));
        }
        if (pCompound.m_128441_("Run_Scale")) {
            this.f_19804_.m_135381_(RUN_SCALE, pCompound.m_128457_("Run_Scale"));
        }
        if (pCompound.m_128441_("Run_Upward")) {
            this.f_19804_.m_135381_(RUN_UPWARD, pCompound.m_128471_("Run_Upward"));
        }
        if (pCompound.m_128441_("Run_Forward")) {
            this.f_19804_.m_135381_(RUN_FORWARD, pCompound.m_128471_("Run_Forward"));
        }
        if (pCompound.m_128441_("Run_Reverse")) {
            this.f_19804_.m_135381_(RUN_REVERSE, pCompound.m_128471_("Run_Reverse"));
        }
        if (pCompound.m_128441_("Run_Yaw")) {
            this.f_19804_.m_135381_(RUN_YAW, pCompound.m_128457_("Run_Yaw"));
        }
        if (pCompound.m_128441_("Run_Pitch")) {
            this.f_19804_.m_135381_(RUN_PITCH, pCompound.m_128457_("Run_Pitch"));
        }
    }

    /**
     * These values replace the normal ones in getDelay, getPitch, isUpward, isReverse, isForward
     * and getYaw while isRunning holds, but rScale is added to SCALE rather than replacing it.
     * init fills this set with the normal values and a scale of 0, so running changes nothing
     * until this is called again.
     */
    public void setRunVariables(boolean rDelay,float rScale,boolean rUpward,boolean rForward,boolean rReverse,float rYaw,float rPitch){
        this.f_19804_.m_135381_(RUN_DELAY,rDelay);
        this.f_19804_.m_135381_(RUN_SCALE,rScale);
        this.f_19804_.m_135381_(RUN_UPWARD,rUpward);
        this.f_19804_.m_135381_(RUN_FORWARD,rForward);
        this.f_19804_.m_135381_(RUN_REVERSE,rReverse);
        this.f_19804_.m_135381_(RUN_YAW,rYaw);
        this.f_19804_.m_135381_(RUN_PITCH,rPitch);
    }

    //主が走っていて攻撃中でないかどうか判定する
    protected boolean isRunning() {
        // Without a resolvable owner the segment is never running.
        LivingEntity owner = this.getOwner();
        if (owner == null) {
            return false;
        }
        boolean result;
        // Players use m_20142_. For other owners, the normalized look vector is compared with the
        // normalized horizontal velocity. Looking along (0,0,1) and moving along (1,0,1) gives a
        // dot of about 0.707, which counts; moving along (1,0,0) gives 0, which does not. A still
        // owner normalizes to zero and never counts.
        if (owner instanceof Player) {
            result = owner.m_20142_();
        } else {
            Vec3 lookVec = owner.m_20154_().m_82541_();
            Vec3 velocityVec = owner.m_20184_().m_82542_(1.0, 0.0, 1.0).m_82541_();
            result = (lookVec.m_82526_(velocityVec) > 0.5);
        }
        // An owner without ActionCapability never counts as running; otherwise running is vetoed
        // only when the owner is busy and its attack cooldown is active at the same time.
        result = result && owner.getCapability(ActionCapability.INSTANCE).map(cap -> {
            if (cap.isBusy() && cap.isOnCooldown(CooldownType.ATTACK)) {
                return false;
            }
            return true;
        }).orElse(false);
        return result;
    }

    /**
     * Null until setOwnerUUID, init or a loaded tag fills it; getOwner checks the looked-up entity
     * against this value.
     */
    public UUID getOwnerUUID() {
        return this.f_19804_.m_135370_(OWNER_UUID).orElse(null);
    }

    /**
     * pUUID must not be null, because Optional.of throws NullPointerException on null; the same
     * holds for setParentUUID.
     */
    public void setOwnerUUID(UUID pUUID) {
        this.f_19804_.m_135381_(OWNER_UUID, Optional.of(pUUID));
    }

    public UUID getParentUUID() {
        return this.f_19804_.m_135370_(PARENT_UUID).orElse(null);
    }

    public void setParentUUID(UUID pUUID) {
        this.f_19804_.m_135381_(PARENT_UUID, Optional.of(pUUID));
    }

    /**
     * Runtime id used by getOwner; it only resolves if the entity with this id also carries the
     * owner UUID.
     */
    public void setOwnerID(int pID) {
        this.f_19804_.m_135381_(OWNER_ID, pID);
    }

    public void setParentID(int pID) {
        this.f_19804_.m_135381_(PARENT_ID, pID);
    }

    /**
     * True makes m_6083_ copy the parent segment's rotation from one tick earlier instead of its
     * current one.
     */
    public boolean getDelay() {
        if(isRunning()){
            return this.f_19804_.m_135370_(RUN_DELAY);
        }
        return this.f_19804_.m_135370_(DELAY);
    }

    /**
     * Each of these setters writes only the normal value; its run counterpart changes only through
     * setRunVariables.
     */
    public void setDelay(boolean pDelay) {
        this.f_19804_.m_135381_(DELAY, pDelay);
    }

    public boolean isInitialized() {
        return this.f_19804_.m_135370_(IS_INITIALIZED);
    }

    public void setInitialized(boolean pIsInitialized) {
        this.f_19804_.m_135381_(IS_INITIALIZED, pIsInitialized);
    }

    /**
     * m_6083_ uses this as a distance along an axis perpendicular to the segment's offset, not as
     * an angle.
     */
    public float getPitch() {
        if(isRunning()){
            return this.f_19804_.m_135370_(RUN_PITCH);
        }
        return this.f_19804_.m_135370_(PITCH);
    }

    public void setPitch(float pPitch) {
        this.f_19804_.m_135381_(PITCH, pPitch);
    }

    public boolean isUpward() {
        if(isRunning()){
            return this.f_19804_.m_135370_(RUN_UPWARD);
        }
        return this.f_19804_.m_135370_(UPWARD);
    }

    public void setUpward(boolean pUpward) {
        this.f_19804_.m_135381_(UPWARD, pUpward);
    }

    /**
     * When true, the segment's vertical offset is subtracted from the parent's mid-height instead
     * of added.
     */
    public boolean isReverse() {
        if(isRunning()){
            return this.f_19804_.m_135370_(RUN_REVERSE);
        }
        return this.f_19804_.m_135370_(REVERSE);
    }

    public void setReverse(boolean pReverse) {
        this.f_19804_.m_135381_(REVERSE, pReverse);
    }

    public float getKnockback() {
        return this.f_19804_.m_135370_(KNOCKBACK);
    }

    public void setKnockback(float pKnockback) {
        this.f_19804_.m_135381_(KNOCKBACK, pKnockback);
    }

    public int getAttackAttribute() {
        return this.f_19804_.m_135370_(ATTACK_ATTRIBUTE);
    }

    public void setAttackAttribute(int pAttackAttribute) {
        this.f_19804_.m_135381_(ATTACK_ATTRIBUTE, pAttackAttribute);
    }

    public float getAttackDamage() {
        return this.f_19804_.m_135370_(ATTACK_DAMAGE);
    }

    public void setAttackDamage(float pAttackDamage) {
        this.f_19804_.m_135381_(ATTACK_DAMAGE, pAttackDamage);
    }

    /**
     * Chooses whether the rotated horizontal offset is added to or subtracted from the parent's x
     * and z.
     */
    public boolean isForward() {
        if(isRunning()){
            return this.f_19804_.m_135370_(RUN_FORWARD);
        }
        return this.f_19804_.m_135370_(FORWARD);
    }

    public void setForward(boolean pForward) {
        this.f_19804_.m_135381_(FORWARD, pForward);
    }

    /**
     * rotateYaw passes this straight to Math.cos and Math.sin, so the value is used as radians.
     */
    public float getYaw() {
        if(isRunning()){
            return this.f_19804_.m_135370_(RUN_YAW);
        }
        return this.f_19804_.m_135370_(YAW);
    }

    public void setYaw(float pYaw) {
        this.f_19804_.m_135381_(YAW, pYaw);
    }

    /**
     * Running adds the run scale to the base: SCALE 1.5 with RUN_SCALE 0.5 gives 2.0, and with the
     * RUN_SCALE of 0 that init sets it stays 1.5.
     */
    public float getScale() {
        if(isRunning()){
            return this.f_19804_.m_135370_(SCALE)+this.f_19804_.m_135370_(RUN_SCALE);
        }
        return this.f_19804_.m_135370_(SCALE);
    }

    public void setScale(float pScale) {
        this.f_19804_.m_135381_(SCALE, pScale);
    }

    /**
     * Rotation recorded one server tick earlier; a delayed child segment copies it. It is 0 before
     * init.
     */
    public float getPreXRot() {
        return preXRot;
    }

    public float getPreYRot() {
        return preYRot;
    }

    /**
     * Position and rotation are copied into both the current and the previous fields, so the first
     * getVelocity is zero instead of relying on a null prePos. IS_INITIALIZED is set last, after
     * every value the tick and placement code read.
     */
    public void init(UUID owner_uuid, UUID parent_uuid, int owner_id, int parent_id, int attackAttribute, boolean delay, float yaw, float pitch, boolean upward, boolean forward, boolean reverse) {
        this.setOwnerUUID(owner_uuid);
        this.setParentUUID(parent_uuid);
        this.setOwnerID(owner_id);
        this.setParentID(parent_id);
        this.setAttackAttribute(attackAttribute);
        this.setDelay(delay);
        this.setYaw(yaw);
        this.setPitch(pitch);
        this.setUpward(upward);
        this.setForward(forward);
        this.setReverse(reverse);
        pos = this.m_20182_();
        prePos = this.m_20182_();
        XRot = this.m_146909_();
        preXRot = this.m_146909_();
        YRot = this.m_146908_();
        preYRot = this.m_146908_();
        setRunVariables(delay,0.0F,upward,forward,reverse,yaw,pitch);
        this.setInitialized(true);

    }

    /**
     * Null on a new entity before init and on a loaded one until its first server tick.
     */
    public Vec3 getPrePos(){
        return prePos;
    }

    /**
     * Repeats getParent's id-and-UUID check with the owner keys.
     */
    @Nullable
    public Entity getParent() {
        // Resolved by runtime entity id each call. The result is null if that entity is not loaded
        // in this level or is not the one with the stored UUID (ids change when a world reloads).
        Entity parent = this.m_9236_().m_6815_(this.f_19804_.m_135370_(PARENT_ID));
        return parent != null && parent.m_20148_().equals(this.getParentUUID()) ? parent : null;
    }

    @Nullable
    public LivingEntity getOwner() {
        // A non-living entity with the owner id, or one without the stored owner UUID, is treated
        // as no owner.
        return this.m_9236_().m_6815_(this.f_19804_.m_135370_(OWNER_ID)) instanceof LivingEntity le && le.m_20148_().equals(this.getOwnerUUID()) ? le : null;
    }

    /**
     * Turns the entity's rotation into a unit vector: yaw 0 and pitch 0 give (0,0,1), and yaw 90
     * gives about (-1,0,0). A null entity gives the zero vector, which leaves the segment on the
     * parent's x and z.
     */
    private Vec3 calculateLookAngle(Entity entity) {
        if (entity != null) {
            float yaw = entity.m_146908_();
            float pitch = entity.m_146909_();
            float yawRad = (float) Math.toRadians(-yaw);
            float pitchRad = (float) Math.toRadians(-pitch);

            double cosPitch = Math.cos(pitchRad);
            double sinPitch = Math.sin(pitchRad);
            double sinYaw = Math.sin(yawRad);
            double cosYaw = Math.cos(yawRad);

            double x = sinYaw * cosPitch;
            double y = sinPitch;
            double z = cosYaw * cosPitch;

            // The components already form a unit vector; normalizing only absorbs rounding.
            return new Vec3(x, y, z).m_82541_();
        }
        return Vec3.f_82478_;
    }

    /**
     * Shifts yaw by -90 degrees before converting: pitch 0 and yaw 0 give (0,0,-1), and yaw 90
     * gives about (-1,0,0).
     */
    public static Vec3 rotationToVector(float pitch, float yaw) {
        float yawRad = (float) Math.toRadians(-yaw-90);
        float pitchRad = (float) Math.toRadians(-pitch);

        float cosYaw = Mth.m_14089_(yawRad);
        float sinYaw = Mth.m_14031_(yawRad);
        float cosPitch = Mth.m_14089_(pitchRad);
        float sinPitch = Mth.m_14031_(pitchRad);

        return new Vec3(cosYaw * cosPitch, sinPitch, sinYaw * cosPitch);
    }

    /**
     * Rotates about the vertical axis with the angle in radians, keeping y. For (1,0,0) and π/2: x
     * = 1·0 + 0·1 = 0 and z = 0·0 − 1·1 = −1, giving (0,0,−1).
     */
    public Vec3 rotateYaw(Vec3 vec, float rotationAngle) {
        double cos,sin,x,y,z;
        cos = Math.cos(rotationAngle);
        sin = Math.sin(rotationAngle);
        x=vec.f_82479_*cos+vec.f_82481_*sin;
        y=vec.f_82480_;
        z=vec.f_82481_*cos-vec.f_82479_*sin;
        return new Vec3(x,y,z);
    }

    public void attack() {
        // Does nothing on the side where the level's f_46443_ flag is true.
        if(this.m_9236_().f_46443_) return;
        int attackAttribute = getAttackAttribute();
        // Attribute 0 disables attacks; attribute 2 scales damage and knockback by speed.
        if (attackAttribute == 0) {
            return;
        }
        LivingEntity owner = getOwner();
        //強さ*(0.6+0.05*level)
        float adjustedDamage = this.getAttackDamage() * (0.6f + 0.5f * (owner != null ? owner.getCapability(GhoulCapability.INSTANCE).map(cap -> {return cap.getLevel() / 10.0f;}).orElse(0.0f) : 0.0f));
        float adjustedKnockback = this.getKnockback();
        Vec3 velocity = this.getVelocity();
        // Speed is compared with maxSpeed. With maxSpeed 0.4 and 0.1 moved last tick, the ratio is
        // 0.25, so damage is scaled by 0.25 and knockback by 0.75. At 0.2 moved, damage is scaled
        // by 0.5 and knockback reaches its cap of 1.0. Damage is never scaled above 1.
        if(velocity!=null && attackAttribute == 2){
            double magnif = velocity.m_82553_()/maxSpeed;
            adjustedDamage = adjustedDamage*(magnif>1.0?1.0f:(float)magnif);
            adjustedKnockback = adjustedKnockback*(0.5+magnif>1.0?1.0f:(float)(0.5+magnif));
        }
        // The box spans from margin below the segment's feet to margin above its height, and half
        // its width plus margin to each side; the segment itself is excluded from the query.
        List<Entity> entities = this.m_9236_().m_45933_(this, new AABB(this.m_20182_().m_82549_(new Vec3(this.m_20205_() / 2.0F+margin, this.m_20206_()+margin, this.m_20205_() / 2.0F+margin)), this.m_20182_().m_82549_(new Vec3(-this.m_20205_() / 2.0F-margin, -margin, -this.m_20205_() / 2.0F-margin))));
        for (Entity entity : entities) {
            // With no owner nothing is hit, and the owner is always skipped.
            if (owner!=null &&  !entity.m_7306_(owner)) {
                if (entity instanceof LivingEntity livingEntity) {
                    // Entities for which m_20147_ is true are passed over.
                    if(!livingEntity.m_20147_()) {
                        if (livingEntity.f_19802_ <= 16) {
                            livingEntity.f_19802_ = 0;
                        }
                        // The damage source uses the type chosen by rcType and names the owner as
                        // the source entity.
                        boolean hurted = livingEntity.m_6469_(((DamageSourcesInvoker) owner.m_269291_()).invokeSource(this.getDamageType(), owner), adjustedDamage);
                        if (hurted) {
                            // Only a target that took damage is pushed. Its motion becomes 0.3 of
                            // its old motion plus the unit average of this segment's travel
                            // direction and the owner's look, times 4 × knockback, with the
                            // vertical part then halved. Knockback 0.5 adds a push of length 2
                            // before halving.
                            livingEntity.m_20256_(livingEntity.m_20184_().m_82490_(0.3F).m_82549_(this.getVelocity().m_82541_().m_82549_(owner.m_20154_().m_82541_()).m_82541_().m_82490_(adjustedKnockback * 4)).m_82542_(1.0, 0.5, 1.0));
                            onAttack(livingEntity);
                        }
                    }
                }
            }
        }
    }

    /**
     * Hook called once for each target that m_6469_ reports as hurt, after its knockback is
     * applied; here it does nothing.
     */
    protected void onAttack(LivingEntity livingEntity) {

    }

    /**
     * rcType values 0 to 3 map to the four kagune damage types; the default 0xFF and any other
     * value fall back to a vanilla type.
     */
    private ResourceKey<DamageType> getDamageType() {
        return switch (rcType) {
            case 0x00 -> TokyoGhoulDamageTypes.UKAKU;
            case 0x01 -> TokyoGhoulDamageTypes.KOUKAKU;
            case 0x02 -> TokyoGhoulDamageTypes.RINKAKU;
            case 0x03 -> TokyoGhoulDamageTypes.BIKAKU;
            default -> DamageTypes.f_268433_;
        };
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        LivingEntity owner = this.getOwner();
        Entity parent = this.getParent();

        // Runs on both sides and mounts the segment onto its parent again whenever its vehicle
        // from m_20202_ is not that parent.
        if (this.m_20202_() != parent && parent != null) {
            this.m_7998_(parent, true);
        }

        if (!this.m_9236_().f_46443_) {
            if(this.isInitialized()){
                // (tickCount + 1) % 20 is zero at ticks 19, 39, 59 and so on. Between checks a
                // lost owner only stops hits, because attack skips every target without an owner.
                if((this.f_19797_+1)%20 == 0){
                    if(owner == null || parent == null || !TokyoGhoulUtils.hasActiveGhoulEffect(owner)){
                        this.m_146870_();
                        return;
                    }
                }
                this.attack();
            } else {
                // An uninitialized segment never attacks and is removed at tick 19, the first
                // check.
                if((this.f_19797_+1)%20 == 0){
                    this.m_146870_();
                    return;
                }
            }

            // Previous values are shifted out before the current ones are overwritten. This runs
            // after attack, so attack's getVelocity still measures the movement recorded up to the
            // last tick.
            this.preXRot = this.XRot;
            this.XRot = this.m_146909_();
            this.preYRot = this.YRot;
            this.YRot = this.m_146908_();
            this.prePos = this.pos;
            this.pos = this.m_20182_();
        }
    }

    @Override
    public void m_6083_() {
        super.m_6083_();

        if (this.isInitialized()) {
            Entity parent = this.getParent();
            if (parent != null) {
                // The base offset is the parent's look vector times getScale; the branches below
                // scale and apply it.
                Vec3 vec = calculateLookAngle(parent).m_82541_().m_82490_(this.getScale());
                if (parent instanceof LivingEntity) {
                    if (!this.m_9236_().f_46443_) {
                        // Rotation is copied only on the server; clients receive it with the
                        // entity's rotation.
                        this.m_19915_(parent.m_146908_(), parent.m_146909_());
                    }
                    if (!parent.m_20143_() && !parent.m_6067_()) {
                        if (parent.m_6144_()) {
                            vec = vec.m_82490_(playerSneakingScale);
                            // Subtracting puts the segment behind the parent: looking along +z
                            // with getScale 1 and playerSneakingScale 0.5, it sits 0.5 toward −z
                            // and 0.25 lower than the standing branch.
                            this.m_6034_(parent.m_20185_() - vec.m_7096_(), parent.m_20186_() + playerOffsetY - 0.25, parent.m_20189_() - vec.f_82481_);
                        } else {
                            vec = vec.m_82490_(playerScale);
                            this.m_6034_(parent.m_20185_() - vec.m_7096_(), parent.m_20186_() + playerOffsetY, parent.m_20189_() - vec.f_82481_);
                        }
                    } else {
                        vec = vec.m_82490_(swimmingScale);
                        this.m_6034_(parent.m_20185_() - vec.m_7096_(), parent.m_20186_() + swimmingOffsetY - 0.25, parent.m_20189_() - vec.f_82481_);
                    }
                } else {
                    if (parent instanceof AbstractKaguneEntity kagune) {
                        if (!this.m_9236_().f_46443_) {
                            // A delayed segment copies its parent segment's rotation from the
                            // previous tick, so each delayed link trails its parent's turn by a
                            // tick.
                            if(this.getDelay()){
                                this.m_19915_(kagune.getPreYRot(),kagune.getPreXRot());
                            } else {
                                this.m_19915_(parent.m_146908_(),parent.m_146909_());
                            }
                        }
                        vec = this.rotateYaw(vec, getYaw());
                        // Starts by centering the segment vertically on the parent's mid-height.
                        double Y = parent.m_20186_() + parent.m_20206_() / 2.0F - this.m_20206_() / 2.0F;
                        double X = parent.m_20185_();
                        double Z = parent.m_20189_();
                        if (this.isForward()) {
                            X += vec.m_7096_();
                            Z += vec.m_7094_();
                        } else {
                            X -= vec.m_7096_();
                            Z -= vec.m_7094_();
                        }
                        // The offset's vertical part is added, or subtracted when reverse is set.
                        Y = this.isReverse() ? Y - vec.f_82480_ : Y + vec.f_82480_;
                        // axis is the horizontal perpendicular of vec. For vec (0,0,1), axis is
                        // (1,0,0) and axis × vec is (0,−1,0), so a positive pitch lowers the
                        // segment and upward raises it by the same amount. A purely vertical vec
                        // gives a zero axis and no offset.
                        Vec3 axis = new Vec3(vec.f_82481_, 0, -vec.f_82479_);
                        Vec3 upVec = axis.m_82537_(vec).m_82541_().m_82490_(this.isUpward() ? -getPitch() : getPitch());
                        X += upVec.f_82479_;
                        Y += upVec.f_82480_;
                        Z += upVec.f_82481_;
                        this.m_6034_(X, Y, Z);
                    }
                }
            }
        }
    }

    /**
     * Spawns 5 dust particles in this segment's color at its position, with zero spread and speed;
     * only a server level spawns them.
     */
    public void causeParticle() {
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            DustParticleOptions particles = new DustParticleOptions(color, 1.0F);
            serverLevel.m_8767_(particles, this.m_20185_(), this.m_20186_(), this.m_20189_(), 5, 0, 0, 0, 0);
        }
    }

    @Override
    public void onRemovedFromWorld() {
        // Particles mark both removal and, in onAddedToWorld, arrival.
        causeParticle();
        super.onRemovedFromWorld();
    }

    @Override
    public void m_142687_(@NotNull Entity.RemovalReason pReason) {
        super.m_142687_(pReason);
    }

    @Override
    public void onAddedToWorld() {
        super.onAddedToWorld();
        causeParticle();
    }

    /**
     * Movement over the last recorded tick: pos (1,0,0) and prePos (0.8,0,0) give (0.2,0,0). It is
     * zero while prePos is null.
     */
    public Vec3 getVelocity(){
        return prePos!=null?this.pos.m_82546_(prePos):Vec3.f_82478_;
    }

    /**
     * Reports whether any block's shape meets a box around the entity; it is false when the
     * entity's f_19794_ is set.
     */
    public boolean isInWallIncludingSlice(Entity entity) {
        if (entity.f_19794_) {
            return false;
        }
        // The box grows 0.01 beyond the width and top, but its bottom is raised 0.01 above the
        // feet, so the block stood on is not counted just for touching it.
        AABB aabb = new AABB(entity.m_20182_().m_82549_(new Vec3(entity.m_20205_() / 2.0F + 0.01, entity.m_20206_() + 0.01, entity.m_20205_() / 2.0F + 0.01)), entity.m_20182_().m_82549_(new Vec3(-entity.m_20205_() / 2.0F - 0.01, 0.01, -entity.m_20205_() / 2.0F - 0.01)));
        return BlockPos.m_121921_(aabb).anyMatch(blockPos -> {
            BlockState blockstate = this.m_9236_().m_8055_(blockPos);
            // Blocks for which m_60795_ holds are skipped; any other block counts when its shape
            // from m_60812_, moved to its position, overlaps the box.
            return !blockstate.m_60795_() && Shapes.m_83157_(blockstate.m_60812_(this.m_9236_(), blockPos).m_83216_(blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_()), Shapes.m_83064_(aabb), BooleanOp.f_82689_);
        });
    }

    @Override
    public boolean m_142389_() {
        return true;
    }
}
