/*
 * Implements an arrow-based projectile that either flies and hits like an arrow, or, after
 * revolve() is called, is placed each tick on a widening helix around an axis starting from an
 * origin. While revolving it damages nearby living entities, removes projectiles that are not its
 * owner's, and is removed after three consecutive ticks inside blocks. Its mode and helix
 * parameters are synced entity values that m_8097_ defines and that m_7380_ and m_7378_ write and
 * read under named keys. m_8119_ does nothing extra unless the life span has been set positive
 * through setLifeSpan, so a caller needs both revolve() and a positive life span to get the helix.
 * Two plain fields, prePos and inWallCount, carry facing and block-embedding state between ticks
 * and are not saved.
 */
package com.github.draleren.entity.kagune.projectile;

import com.github.draleren.mixin.DamageSourcesInvoker;
import com.github.draleren.util.TokyoGhoulDamageTypes;
import com.mojang.logging.LogUtils;

import java.util.List;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundGameEventPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;
import org.joml.Vector3f;
import org.slf4j.Logger;

public class KirishimaKaguneProjectile extends AbstractArrow {
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Synced values shared by m_8119_, m_5790_ and the save and load methods. LIFE_SPAN_DATA
     * starts at -1, which switches off the helix, the life counting and the raised hit damage
     * until setLifeSpan stores a positive value.
     */
    private static final EntityDataAccessor<Boolean> REVOLVE_DATA = SynchedEntityData.m_135353_(KirishimaKaguneProjectile.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Vector3f> AXIS_DATA = SynchedEntityData.m_135353_(KirishimaKaguneProjectile.class, EntityDataSerializers.f_268676_);
    private static final EntityDataAccessor<Vector3f> ORIGIN_DATA = SynchedEntityData.m_135353_(KirishimaKaguneProjectile.class, EntityDataSerializers.f_268676_);
    private static final EntityDataAccessor<Float> SCALE_DATA = SynchedEntityData.m_135353_(KirishimaKaguneProjectile.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Integer> LIFE_COUNT_DATA = SynchedEntityData.m_135353_(KirishimaKaguneProjectile.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> LIFE_SPAN_DATA = SynchedEntityData.m_135353_(KirishimaKaguneProjectile.class, EntityDataSerializers.f_135028_);

    /**
     * Position after the previous revolving tick; null until the first one, so the first tick
     * faces along the axis and later ticks face along the actual movement.
     */
    private Vec3 prePos;
    /**
     * Number of consecutive revolving ticks spent embedded in blocks; any free tick resets it.
     */
    private int inWallCount = 0;

    public KirishimaKaguneProjectile(EntityType<? extends AbstractArrow> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    /**
     * The constant ItemStack.f_41583_ is what the bounce branch of m_5790_ hands to m_5552_ when
     * pickup is ALLOWED.
     */
    @Override
    protected @NotNull ItemStack m_7941_() {
        return ItemStack.f_41583_;
    }

    @Override
    protected void m_6901_() {
        super.m_6901_();
        // Removes the projectile once the inherited counter f_36704_ reaches 10, whenever m_6901_
        // runs.
        if(f_36704_ >= 10) {
            m_146870_();
        }
    }

    public boolean isRevolving() {
        return this.f_19804_.m_135370_(REVOLVE_DATA);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if(this.f_19804_.m_135370_(LIFE_SPAN_DATA) > 0) {
            if(this.f_19804_.m_135370_(REVOLVE_DATA)) {
                int lifeCount = this.f_19804_.m_135370_(LIFE_COUNT_DATA);
                Vector3f axis_ = this.f_19804_.m_135370_(AXIS_DATA);
                Vec3 axis = new Vec3(axis_.x, axis_.y, axis_.z);

                // Fallback facing target one unit along the normalized axis, used only while
                // prePos is null.
                Vec3 targetPos = this.m_20182_().m_82549_(axis.m_82541_());
                // The radius grows by 0.021 on every revolving tick before it is used, so a
                // projectile started with scale 1 circles at radius 1.21 after 10 ticks.
                this.f_19804_.m_135381_(SCALE_DATA, this.f_19804_.m_135370_(SCALE_DATA) + 0.021f);
                float scale = this.f_19804_.m_135370_(SCALE_DATA);
                if (prePos != null) {
                    Vec3 dir = this.m_20182_().m_82546_(prePos);
                    targetPos = this.m_20182_().m_82549_(dir.m_82541_());
                }
                this.m_7618_(EntityAnchorArgument.Anchor.EYES, targetPos);
                // Stored after the look update so that the next tick's direction is the
                // displacement made by this tick.
                prePos = this.m_20182_();

                Vec3 cross1_old = new Vec3(axis.f_82479_, axis.f_82480_, axis.f_82481_);
                // The horizontal perpendicular of the axis (x and z swapped, the new z negated, y
                // dropped), normalized; for a vertical axis it is x. cross2 is the cross product of
                // axis and cross1, so both are perpendicular to the axis.
                Vec3 cross1 = new Vec3(cross1_old.f_82481_, 0, -cross1_old.f_82479_).m_82541_();
                if (cross1.m_82556_() == 0) cross1 = new Vec3(1, 0, 0);
                Vec3 cross2 = axis.m_82537_(cross1).m_82541_();

                Vector3f origin_ = this.f_19804_.m_135370_(ORIGIN_DATA);
                Vec3 origin = new Vec3(origin_.x, origin_.y, origin_.z);

                // 軸方向に進みながら軸の周りを螺旋状に回る
                int T = 6;
                float h = 5.6f;
                // Phase is π(1 − count/6), so one turn takes 12 counts, while the axis term
                // advances count/5.6 axis lengths. With a unit axis and count 0 the point is
                // origin − cross1·scale; at count 3 it is origin + 0.536·axis + cross2·scale; at
                // count 12 it is back on the cross1 side, 2.14 along the axis. Because the count
                // also sets the phase, setLifeCount shifts the starting angle.
                this.m_20219_(origin.m_82549_(axis.m_82490_(lifeCount / h))
                        .m_82549_(cross1.m_82490_(scale * Math.cos(Math.PI * (1 - lifeCount / (double) T)))
                                .m_82549_(cross2.m_82490_(scale * Math.sin(Math.PI * (1 - lifeCount / (double) T))))));
                float expand = 0.35f;
                // Box spans half the width plus 0.35 on each horizontal side and from 0.35 below
                // the feet to 0.35 above the height.
                List<Entity> targets = this.m_9236_().m_45933_(this, new AABB(this.m_20182_().m_82549_(new Vec3(this.m_20205_() / 2f + expand, this.m_20206_() + expand, this.m_20205_() / 2f + expand)),
                        this.m_20182_().m_82549_(new Vec3(-this.m_20205_() / 2f - expand, -expand, -this.m_20205_() / 2f - expand))));
                for (Entity entity : targets) {
                    // Only living entities other than the owner are hit, and only when there is an
                    // owner; any other entity falls through to the projectile check.
                    if (this.m_19749_() != null && !entity.m_7306_(this.m_19749_()) && entity instanceof LivingEntity) {
                        DamageSource damageSource;
                        if (this.m_19749_() == null) {
                            damageSource = ((DamageSourcesInvoker)m_269291_()).invokeSource(TokyoGhoulDamageTypes.UKAKU, null);
                        }else {
                            damageSource = ((DamageSourcesInvoker)m_269291_()).invokeSource(TokyoGhoulDamageTypes.UKAKU, this.m_19749_());
                            if(this.m_19749_() instanceof LivingEntity attacker)
                                attacker.m_21335_(entity);
                        }
                        LivingEntity livingEntity = (LivingEntity) entity;
                        Vec3 motionBeforeDamage = livingEntity.m_20184_();
                        boolean hurt = false;
                        //invulnerableTimeを無視して攻撃できるようにする
                        livingEntity.f_19802_ = 0;
                        // Because the timer was reset, the 0.7 damage can land on every tick the
                        // target stays in the box.
                        hurt = entity.m_6469_(damageSource, 0.7f);
                        //ダメージ前の速度に戻す
                        entity.m_20256_(motionBeforeDamage);
                        //独自のknockbackを加える
                        if (hurt && this.m_150123_() > 0) {
                            //knockback耐性を考慮する
                            double knockbackResistance = Math.max(0.0D, 1.0D - livingEntity.m_21133_(Attributes.f_22278_));
                            //係数以下はknockbackの強さ調整用
                            Vec3 vec3 = this.m_20184_().m_82542_(1.0D, 0.0D, 1.0D).m_82541_().m_82490_((double)this.m_150123_() * 0.6 * knockbackResistance * 1.0D);
                            // Example: with m_150123_() at 2 and an attribute value of 0 the push
                            // is 2 × 0.6 × 1 = 1.2, halved to 0.6 along the horizontal motion.
                            vec3 = vec3.m_82490_(0.5);
                            if (vec3.m_82556_() > 0.0D) {
                                livingEntity.m_246865_(vec3);
                            }
                        }
                    }else if (entity instanceof Projectile projectile) {
                        // An ownerless projectile is always removed; an owned one is removed only
                        // when this projectile also has an owner and the two owners differ, so
                        // projectiles of the same owner pass through.
                        if(projectile.m_19749_() == null || (this.m_19749_() != null && !projectile.m_19749_().m_7306_(this.m_19749_()))) {
                            projectile.m_146870_();
                        }
                    }
                }
                BlockState blockState = m_9236_().m_8055_(new BlockPos(this.m_146903_(), this.m_146904_(), this.m_146907_()));
                BlockState blockStateAbove = m_9236_().m_8055_(new BlockPos(this.m_146903_(), this.m_146904_() + 1, this.m_146907_()));
                // The counter resets when the block at the position or the one above passes
                // m_60795_ or is Blocks.f_49990_; only when both fail does it count up.
                if(blockState.m_60795_() || blockStateAbove.m_60795_() || blockState.m_60713_(Blocks.f_49990_) || blockStateAbove.m_60713_(Blocks.f_49990_))
                    inWallCount = 0;
                else
                    inWallCount++;
                if(inWallCount >= 3)
                    m_146870_();
            }
            // Runs for any positive life span, revolving or not, so the projectile is removed
            // after exactly that many ticks counted from the stored life count.
            this.f_19804_.m_135381_(LIFE_COUNT_DATA, this.f_19804_.m_135370_(LIFE_COUNT_DATA) + 1);
            if(this.f_19804_.m_135370_(LIFE_COUNT_DATA) >= this.f_19804_.m_135370_(LIFE_SPAN_DATA)) {
                this.m_146870_();
            }
        }
    }

    /**
     * The axis is stored unnormalized; its length sets the advance per count (length/5.6), while
     * the circle plane comes from its direction. Scale is the starting radius that m_8119_ then
     * grows. Each write is guarded by m_285897_ for its accessor.
     */
    public void revolve(Vec3 axis, Vec3 origin, float scale) {
        if(this.f_19804_.m_285897_(AXIS_DATA))
            this.f_19804_.m_135381_(AXIS_DATA, axis.m_252839_());
        if(this.f_19804_.m_285897_(ORIGIN_DATA))
            this.f_19804_.m_135381_(ORIGIN_DATA, origin.m_252839_());
        if(this.f_19804_.m_285897_(SCALE_DATA))
            this.f_19804_.m_135381_(SCALE_DATA, scale);
        if(this.f_19804_.m_285897_(REVOLVE_DATA))
            this.f_19804_.m_135381_(REVOLVE_DATA, true);
        this.m_20242_(true);
    }

    /**
     * Must be positive for m_8119_ to drive the helix; zero or negative leaves the projectile
     * outside that logic.
     */
    public void setLifeSpan(int lifeSpan) {
        this.f_19804_.m_135381_(LIFE_SPAN_DATA, lifeSpan);
    }

    public void setLifeCount(int lifeCount) {
        this.f_19804_.m_135381_(LIFE_COUNT_DATA, lifeCount);
    }

    @Override
    public void onRemovedFromWorld() {
        super.onRemovedFromWorld();
        // Emits one particle of type ParticleTypes.f_123762_ at the final position with zero
        // speed.
        this.m_9236_().m_7106_(ParticleTypes.f_123762_, this.m_20182_().f_82479_, this.m_20182_().f_82480_, this.m_20182_().f_82481_, 0, 0, 0);
    }

    @Override
    protected void m_5790_(EntityHitResult pResult) {
        Entity entity = pResult.m_82443_();
        // A projectile with a positive life span hits for 3.0 instead of 2.5.
        double damage = 2.5d;

        if(this.f_19804_.m_135370_(LIFE_SPAN_DATA) > 0)
            damage = 3.0d;

        Entity holder = this.m_19749_();
        DamageSource damageSource;
        if (holder == null) {
            damageSource = ((DamageSourcesInvoker)m_269291_()).invokeSource(TokyoGhoulDamageTypes.UKAKU, null);
        }else {
            damageSource = ((DamageSourcesInvoker)m_269291_()).invokeSource(TokyoGhoulDamageTypes.UKAKU, holder);
            if(holder instanceof LivingEntity attacker)
                attacker.m_21335_(entity);
        }

        boolean isEnderman = entity.m_6095_() == EntityType.f_20566_;
        // Kept so the entity's previous value can be restored below when the hit does not
        // land.
        int fireTicks = entity.m_20094_();
        // Entities of type EntityType.f_20566_ are excluded here and also take the early return
        // after a successful hit.
        if (this.m_6060_() && !isEnderman) {
            entity.m_20254_(5);
        }
        boolean hurt = false;
        // The owner is never damaged; hitting it leaves hurt false and takes the bounce branch.
        if (holder == null || (!entity.m_7306_(holder))) {
            //invulnerableTimeを無視して攻撃できるようにする
            entity.f_19802_ = 0;
            hurt = entity.m_6469_(damageSource, (float)damage);
        }
        if (hurt) {
            if (isEnderman) {
                // Returns before the final m_146870_ call, so this projectile is not removed by
                // this hit.
                return;
            }
            if (entity instanceof LivingEntity livingEntity) {
                if (this.m_150123_() > 0) {
                    //knockback耐性を考慮する
                    double knockbackResistance = Math.max(0.0D, 1.0D - livingEntity.m_21133_(Attributes.f_22278_));
                    //係数以下はknockbackの強さ調整用
                    Vec3 vec3 = this.m_20184_().m_82542_(1.0D, 0.0D, 1.0D).m_82541_().m_82490_((double)this.m_150123_() * 0.6 * knockbackResistance * 0.1D);
                    if (vec3.m_82556_() > 0.0D) {
                        livingEntity.m_246865_(vec3.m_82549_(new Vec3(0.0D, 0.1D, 0.0D)));
                    }
                }
                // Enchantment hooks run only where f_46443_ is false, once for the target against
                // the holder and once for the holder against the target.
                if (!this.m_9236_().f_46443_ && holder instanceof LivingEntity livingHolder) {
                    EnchantmentHelper.m_44823_(livingEntity, holder);
                    EnchantmentHelper.m_44896_(livingHolder, livingEntity);
                }
                this.m_7761_(livingEntity);
                // Sends the event packet to the shooting server player only when it hit a
                // different player and this projectile is not silenced by m_20067_.
                if (livingEntity != holder && livingEntity instanceof Player && holder instanceof ServerPlayer && !this.m_20067_()) {
                    ((ServerPlayer)holder).f_8906_.m_9829_(new ClientboundGameEventPacket(ClientboundGameEventPacket.f_132159_, 0.0F));
                }
                if (!this.m_9236_().f_46443_ && holder instanceof ServerPlayer serverPlayer) {
                    CriteriaTriggers.f_10556_.m_46871_(serverPlayer, List.of(entity));
                }
            }
            // Pitch is 1.2 / (0.2r + 0.9); for r from 0 to 1 it falls from about 1.33 to 1.09.
            this.m_5496_(this.m_7239_(), 1.0F, 1.2F / (this.f_19796_.m_188501_() * 0.2F + 0.9F));
            if (this.m_36796_() <= 0) {
                this.m_146870_();
            }
        } else {
            // No hit landed: restores the saved fire ticks, reverses the motion at a tenth of its
            // speed and turns the yaw round by 180 degrees.
            entity.m_7311_(fireTicks);
            this.m_20256_(this.m_20184_().m_82490_(-0.1D));
            this.m_146922_(this.m_146908_() + 180.0F);
            this.f_19859_ += 180.0F;
            // When the reversed motion is nearly zero and f_46443_ is false, the stack may be
            // dropped before removal.
            if (!this.m_9236_().f_46443_ && this.m_20184_().m_82556_() < 1.0E-7D) {
                if (this.f_36705_ == AbstractArrow.Pickup.ALLOWED) {
                    this.m_5552_(this.m_7941_(), 0.1F);
                }
                this.m_146870_();
            }
        }
        // Reached on every path except the early return, so any other hit ends with the projectile
        // removed, including after the bounce.
        m_146870_();
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(REVOLVE_DATA, false);
        this.f_19804_.m_135372_(AXIS_DATA, new Vector3f(0f, 0f, 0f));
        this.f_19804_.m_135372_(ORIGIN_DATA, new Vector3f(0f, 0f, 0f));
        this.f_19804_.m_135372_(LIFE_COUNT_DATA, 0);
        // A life span of -1 keeps m_8119_ from running the helix or counting life until
        // setLifeSpan is called.
        this.f_19804_.m_135372_(LIFE_SPAN_DATA, -1);
        this.f_19804_.m_135372_(SCALE_DATA, 1f);
    }

    @Override
    public void m_7380_(@NotNull CompoundTag pCompound) {
        super.m_7380_(pCompound);
        // Each value is written under its own keys only when m_285897_ reports its accessor;
        // prePos and inWallCount are not written, so after reload they start again at null and 0.
        if(this.f_19804_.m_285897_(AXIS_DATA)) {
            Vector3f axisVector = this.f_19804_.m_135370_(AXIS_DATA);
            pCompound.m_128350_("AxisX", axisVector.x);
            pCompound.m_128350_("AxisY", axisVector.y);
            pCompound.m_128350_("AxisZ", axisVector.z);
        }
        if(this.f_19804_.m_285897_(ORIGIN_DATA)) {
            Vector3f originVector = this.f_19804_.m_135370_(ORIGIN_DATA);
            pCompound.m_128350_("OriginX", originVector.x);
            pCompound.m_128350_("OriginY", originVector.y);
            pCompound.m_128350_("OriginZ", originVector.z);
        }
        if(this.f_19804_.m_285897_(REVOLVE_DATA))
            pCompound.m_128379_("Revolve", this.f_19804_.m_135370_(REVOLVE_DATA));
        if(this.f_19804_.m_285897_(LIFE_COUNT_DATA))
            pCompound.m_128405_("LifeCount", this.f_19804_.m_135370_(LIFE_COUNT_DATA));
        if(this.f_19804_.m_285897_(LIFE_SPAN_DATA))
            pCompound.m_128405_("LifeSpan", this.f_19804_.m_135370_(LIFE_SPAN_DATA));
        if(this.f_19804_.m_285897_(SCALE_DATA))
            pCompound.m_128350_("Scale", this.f_19804_.m_135370_(SCALE_DATA));
    }

    @Override
    public void m_7378_(@NotNull CompoundTag pCompound) {
        super.m_7378_(pCompound);
        // A vector is restored only when all three component keys are present; otherwise the
        // default from m_8097_ stays.
        if (pCompound.m_128441_("AxisX") && pCompound.m_128441_("AxisY") && pCompound.m_128441_("AxisZ")) {
            this.f_19804_.m_135381_(AXIS_DATA, new Vector3f(
                    pCompound.m_128457_("AxisX"),
                    pCompound.m_128457_("AxisY"),
                    pCompound.m_128457_("AxisZ")
            ));
        }
        if (pCompound.m_128441_("OriginX") && pCompound.m_128441_("OriginY") && pCompound.m_128441_("OriginZ")) {
            this.f_19804_.m_135381_(ORIGIN_DATA, new Vector3f(
                    pCompound.m_128457_("OriginX"),
                    pCompound.m_128457_("OriginY"),
                    pCompound.m_128457_("OriginZ")
            ));
        }
        if (pCompound.m_128441_("Revolve")) {
            this.f_19804_.m_135381_(REVOLVE_DATA, pCompound.m_128471_("Revolve"));
        }
        if (pCompound.m_128441_("LifeCount")) {
            this.f_19804_.m_135381_(LIFE_COUNT_DATA, pCompound.m_128451_("LifeCount"));
        }
        if (pCompound.m_128441_("LifeSpan")) {
            // A saved life span restores the raised hit damage and the helix logic together with
            // its remaining count.
            this.f_19804_.m_135381_(LIFE_SPAN_DATA, pCompound.m_128451_("LifeSpan"));
        }
        if (pCompound.m_128441_("Scale")) {
            this.f_19804_.m_135381_(SCALE_DATA, pCompound.m_128457_("Scale"));
        }
    }

    /**
     * Replaces the axis alone, so the circle plane and advance change from the next tick while the
     * origin, radius and count stay as they are.
     */
    public void setAxis(Vec3 axis) {
        if(this.f_19804_.m_285897_(AXIS_DATA)) {
            this.f_19804_.m_135381_(AXIS_DATA, axis.m_252839_());
        }
    }

    /**
     * Moves the helix centre; since position is recomputed from the origin each tick, the
     * projectile jumps to the new path on its next revolving tick.
     */
    public void setOrigin(Vec3 origin) {
        if(this.f_19804_.m_285897_(ORIGIN_DATA)) {
            this.f_19804_.m_135381_(ORIGIN_DATA, origin.m_252839_());
        }
    }
}
