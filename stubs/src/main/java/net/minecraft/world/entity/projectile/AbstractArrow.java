// Plain stand-in for Minecraft: AbstractArrow, the least the mod's calls need.
package net.minecraft.world.entity.projectile;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * A flying arrow. Each tick it tests the segment from where it is to where its motion takes it:
 * the first solid (non-air, non-water) block on it, and the nearest entity it can hit whose box
 * (grown by 0.3) the segment crosses before that block. An entity hit goes to onHitEntity, else a
 * block hit to onHitBlock (it sticks: inGround). Then it moves, turns along its motion, slows
 * (0.99 in air, 0.6 in water) and falls (0.05). Stuck in a block it counts inGroundTime and
 * despawns after 1200 ticks (tickDespawn).
 */
public abstract class AbstractArrow extends Projectile {
    protected boolean f_36703_;
    protected int f_36704_;
    public AbstractArrow.Pickup f_36705_ = AbstractArrow.Pickup.DISALLOWED;
    public int f_36706_;
    private int life;
    private double baseDamage = 2.0;
    private int knockback;
    private byte pierceLevel;
    @Nullable
    private BlockPos stuckIn;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.f_36703_) {
            // A stuck arrow falls again only once its block turns to air or water in this stub;
            // Minecraft instead checks for any collision around the arrow.
            if (this.stuckIn != null && isPassable(this.m_9236_().m_8055_(this.stuckIn))) {
                // the block it stuck in is gone: fall again
                this.f_36703_ = false;
                Vec3 motion = this.m_20184_();
                this.m_20256_(motion.m_82542_(this.f_19796_.m_188501_() * 0.2F, this.f_19796_.m_188501_() * 0.2F, this.f_19796_.m_188501_() * 0.2F));
                this.life = 0;
            } else {
                if (!this.m_9236_().f_46443_) {
                    this.m_6901_();
                }
                this.f_36704_++;
                return;
            }
        }
        this.f_36704_ = 0;
        if (this.f_36706_ > 0) {
            this.f_36706_--;
        }

        Vec3 start = this.m_20182_();
        Vec3 motion = this.m_20184_();
        Vec3 end = start.m_82549_(motion);
        BlockHitResult blockHit = this.findBlockHit(start, end);
        if (blockHit != null) {
            end = blockHit.m_82450_();
        }
        EntityHitResult entityHit = this.findEntityHit(start, end);
        if (entityHit != null) {
            this.m_5790_(entityHit);
            this.f_19812_ = true;
        } else if (blockHit != null) {
            this.m_8060_(blockHit);
            this.f_19812_ = true;
        }
        if (this.m_213877_() || this.f_36703_) {
            return;
        }

        motion = this.m_20184_();
        this.m_20219_(this.m_20182_().m_82549_(motion));
        this.faceMotion(motion);
        double drag = this.m_20069_() ? 0.6 : 0.99;
        motion = motion.m_82490_(drag);
        if (!this.m_20068_()) {
            motion = motion.m_82520_(0.0, -0.05, 0.0);
        }
        this.m_20256_(motion);
    }

    private static boolean isPassable(BlockState state) {
        return state.m_60795_() || state.m_60713_(Blocks.f_49990_);
    }

    /** The first solid block on the segment (checked every 0.1 block), or null. */
    @Nullable
    private BlockHitResult findBlockHit(Vec3 start, Vec3 end) {
        Vec3 delta = end.m_82546_(start);
        int steps = Math.max(1, (int) Math.ceil(delta.m_82553_() / 0.1));
        for (int i = 1; i <= steps; i++) {
            Vec3 point = start.m_82549_(delta.m_82490_(i / (double) steps));
            BlockPos pos = new BlockPos((int) Math.floor(point.f_82479_), (int) Math.floor(point.f_82480_), (int) Math.floor(point.f_82481_));
            // Any block except air or water stops the arrow here, while Minecraft follows each
            // block's collision shape, so blocks without one let arrows through.
            if (!isPassable(this.m_9236_().m_8055_(pos))) {
                return new BlockHitResult(point, pos);
            }
        }
        return null;
    }

    /** The nearest hittable entity whose box, grown by 0.3, the segment crosses; or null. */
    @Nullable
    private EntityHitResult findEntityHit(Vec3 start, Vec3 end) {
        AABB sweep = new AABB(start, end).m_82400_(1.0 + this.m_20205_());
        Entity nearest = null;
        double best = Double.MAX_VALUE;
        Vec3 bestPoint = null;
        for (Entity candidate : this.m_9236_().m_45933_(this, sweep)) {
            if (!this.m_5603_(candidate)) {
                continue;
            }
            double t = segmentEntry(candidate.m_20191_().m_82400_(0.3), start, end);
            if (t >= 0 && t < best) {
                best = t;
                nearest = candidate;
                bestPoint = start.m_82549_(end.m_82546_(start).m_82490_(t));
            }
        }
        return nearest == null ? null : new EntityHitResult(nearest, bestPoint);
    }

    /** Where (0..1 along start->end) the segment enters the box, 0 if it starts inside, -1 if it misses. */
    private static double segmentEntry(AABB box, Vec3 start, Vec3 end) {
        double[] from = {start.f_82479_, start.f_82480_, start.f_82481_};
        double[] delta = {end.f_82479_ - start.f_82479_, end.f_82480_ - start.f_82480_, end.f_82481_ - start.f_82481_};
        double[] min = {box.f_82288_, box.f_82289_, box.f_82290_};
        double[] max = {box.f_82291_, box.f_82292_, box.f_82293_};
        double tMin = 0.0;
        double tMax = 1.0;
        for (int axis = 0; axis < 3; axis++) {
            if (Math.abs(delta[axis]) < 1.0E-9) {
                if (from[axis] < min[axis] || from[axis] > max[axis]) {
                    return -1;
                }
            } else {
                double t1 = (min[axis] - from[axis]) / delta[axis];
                double t2 = (max[axis] - from[axis]) / delta[axis];
                tMin = Math.max(tMin, Math.min(t1, t2));
                tMax = Math.min(tMax, Math.max(t1, t2));
                if (tMin > tMax) {
                    return -1;
                }
            }
        }
        return tMin;
    }

    /** onHitBlock: stops at the hit point, sticks in the block and shakes. */
    @Override
    protected void m_8060_(BlockHitResult result) {
        Vec3 motion = result.m_82450_().m_82546_(this.m_20182_());
        this.m_20256_(motion);
        Vec3 back = motion.m_82553_() > 1.0E-7 ? motion.m_82541_().m_82490_(0.05) : Vec3.f_82478_;
        this.m_20219_(result.m_82450_().m_82546_(back));
        this.m_5496_(this.m_7239_(), 1.0F, 1.2F / (this.f_19796_.m_188501_() * 0.2F + 0.9F));
        this.f_36703_ = true;
        this.f_36706_ = 7;
        this.stuckIn = result.m_82425_();
    }

    /** onHitEntity: hurts it by speed x base damage (arrow damage from the owner); bounces back if that fails. */
    @Override
    protected void m_5790_(EntityHitResult result) {
        Entity target = result.m_82443_();
        // This stub adds no critical bonus, while Minecraft adds a random extra amount for
        // critical arrows.
        int damage = (int) Math.ceil(Math.max(0.0, Math.min(this.m_20184_().m_82553_() * this.baseDamage, Integer.MAX_VALUE)));
        Entity owner = this.m_19749_();
        DamageSource source = this.m_269291_().arrow(this, owner == null ? this : owner);
        if (owner instanceof LivingEntity livingOwner) {
            livingOwner.m_21335_(target);
        }
        // Endermen are set on fire too in this stub, while Minecraft leaves them unburned and lets
        // them dodge.
        if (this.m_6060_()) {
            target.m_20254_(5);
        }
        if (target.m_6469_(source, (float) damage)) {
            if (target instanceof LivingEntity living) {
                if (this.knockback > 0) {
                    double resist = Math.max(0.0, 1.0 - living.m_21133_(Attributes.f_22278_));
                    Vec3 push = this.m_20184_().m_82542_(1.0, 0.0, 1.0).m_82541_().m_82490_(this.knockback * 0.6 * resist);
                    if (push.m_82556_() > 0.0) {
                        living.m_246865_(push.m_82520_(0.0, 0.1, 0.0));
                    }
                }
                this.m_7761_(living);
            }
            this.m_5496_(this.m_7239_(), 1.0F, 1.2F / (this.f_19796_.m_188501_() * 0.2F + 0.9F));
            // Any positive pierce level keeps the arrow through every later hit here, while
            // Minecraft counts the entities pierced and stops after pierce level plus one.
            if (this.pierceLevel <= 0) {
                this.m_146870_();
            }
        } else {
            this.m_20256_(this.m_20184_().m_82490_(-0.1));
            this.m_146922_(this.m_146908_() + 180.0F);
            this.f_19859_ += 180.0F;
            if (!this.m_9236_().f_46443_ && this.m_20184_().m_82556_() < 1.0E-7) {
                if (this.f_36705_ == AbstractArrow.Pickup.ALLOWED) {
                    this.m_5552_(this.m_7941_(), 0.1F);
                }
                this.m_146870_();
            }
        }
    }

    /** tickDespawn: gone after 1200 ticks in the ground. */
    protected void m_6901_() {
        if (++this.life >= 1200) {
            this.m_146870_();
        }
    }

    protected abstract ItemStack m_7941_();

    protected SoundEvent m_7239_() {
        return SoundEvents.f_11685_;
    }

    /** doPostHurtEffects: nothing more by default. */
    protected void m_7761_(LivingEntity target) {
    }

    public void m_36781_(double damage) {
        this.baseDamage = damage;
    }

    public double m_36789_() {
        return this.baseDamage;
    }

    public void m_36735_(int knockback) {
        this.knockback = knockback;
    }

    public int m_150123_() {
        return this.knockback;
    }

    public void m_36767_(byte pierceLevel) {
        this.pierceLevel = pierceLevel;
    }

    public byte m_36796_() {
        return this.pierceLevel;
    }

    /**
     * Empty in this stub, while Minecraft registers the arrow's flags and pierce level as synched
     * data for clients.
     */
    @Override
    protected void m_8097_() {
    }

    /**
     * Minecraft also saves the stuck block's state and the critical flag, which this stub leaves
     * out.
     */
    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("life", this.life);
        if (this.stuckIn != null) {
            tag.m_128405_("StuckX", this.stuckIn.m_123341_());
            tag.m_128405_("StuckY", this.stuckIn.m_123342_());
            tag.m_128405_("StuckZ", this.stuckIn.m_123343_());
        }
        tag.m_128405_("shake", this.f_36706_);
        tag.m_128379_("inGround", this.f_36703_);
        tag.m_128405_("pickup", this.f_36705_.ordinal());
        tag.m_128347_("damage", this.baseDamage);
        tag.m_128405_("Knockback", this.knockback);
        tag.m_128405_("PierceLevel", this.pierceLevel);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.life = tag.m_128451_("life");
        this.stuckIn = tag.m_128441_("StuckX") ? new BlockPos(tag.m_128451_("StuckX"), tag.m_128451_("StuckY"), tag.m_128451_("StuckZ")) : null;
        this.f_36706_ = tag.m_128451_("shake");
        this.f_36703_ = tag.m_128471_("inGround");
        this.f_36705_ = AbstractArrow.Pickup.m_36737_(tag.m_128451_("pickup"));
        if (tag.m_128441_("damage")) {
            this.baseDamage = tag.m_128459_("damage");
        }
        this.knockback = tag.m_128451_("Knockback");
        this.pierceLevel = (byte) tag.m_128451_("PierceLevel");
    }

    public enum Pickup {
        DISALLOWED,
        ALLOWED,
        CREATIVE_ONLY;

        public static AbstractArrow.Pickup m_36737_(int ordinal) {
            return ordinal < 0 || ordinal >= values().length ? DISALLOWED : values()[ordinal];
        }
    }
}
