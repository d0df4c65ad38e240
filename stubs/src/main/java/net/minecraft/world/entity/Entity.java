// Plain stand-in for Minecraft: Entity, position/rotation/motion, riding, synched and saved data, removal, capabilities.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import javax.annotation.Nullable;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NumericTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Nameable;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.entity.EntityAccess;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.CapabilityProvider;
import net.minecraftforge.common.extensions.IForgeEntity;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class Entity extends CapabilityProvider<Entity> implements Nameable, EntityAccess, CommandSource, IForgeEntity {
    /** The one global id counter (server and client copies share ids: the tracker sets them). */
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();

    // Shared flag bits kept in synched data so client copies see them.
    private static final int FLAG_ONFIRE = 0;
    private static final int FLAG_SHIFT_KEY_DOWN = 1;
    private static final int FLAG_SPRINTING = 3;
    private static final int FLAG_SWIMMING = 4;
    private static final int FLAG_INVISIBLE = 5;
    private static final int FLAG_GLOWING = 6;
    protected static final int FLAG_FALL_FLYING = 7;
    private static final EntityDataAccessor<Integer> DATA_SHARED_FLAGS = SynchedEntityData.m_135353_(Entity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> DATA_SILENT = SynchedEntityData.m_135353_(Entity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DATA_NO_GRAVITY = SynchedEntityData.m_135353_(Entity.class, EntityDataSerializers.f_135035_);

    private final EntityType<?> type;
    private Level level;
    private int id = ENTITY_COUNTER.incrementAndGet();
    protected UUID uuid = UUID.randomUUID();
    /** random */
    protected final RandomSource f_19796_ = RandomSource.m_216327_();
    /** entityData */
    protected final SynchedEntityData f_19804_;

    private Vec3 position = Vec3.f_82478_;
    private BlockPos blockPosition = new BlockPos(0, 0, 0);
    private Vec3 deltaMovement = Vec3.f_82478_;
    private AABB bb;
    /** xo, yo, zo: position at the start of the tick */
    public double f_19854_;
    public double f_19855_;
    public double f_19856_;
    private float yRot;
    private float xRot;
    /** yRotO */
    public float f_19859_;
    /** xRotO */
    public float f_19860_;

    private boolean onGround;
    /** horizontalCollision */
    public boolean f_19862_;
    /** verticalCollision */
    public boolean f_19863_;
    /** hurtMarked: motion changed by a hit, to be sent to the client */
    public boolean f_19864_;
    /** hasImpulse */
    public boolean f_19812_;
    /** noPhysics: moves through blocks */
    public boolean f_19794_;
    /** fallDistance */
    public float f_19789_;
    /** tickCount */
    public int f_19797_;
    /** invulnerableTime: ticks left in which lesser hits are ignored */
    public int f_19802_;
    private int remainingFireTicks = -1;
    private boolean wasTouchingWater;
    private boolean invulnerable;
    private boolean firstTick = true;

    private final List<Entity> passengers = new ArrayList<>();
    @Nullable
    private Entity vehicle;
    private int boardingCooldown;

    @Nullable
    private RemovalReason removalReason;
    private boolean addedToWorld;
    @Nullable
    private CompoundTag persistentData;
    @Nullable
    private Component customName;
    private boolean customNameVisible;
    @Nullable
    private Collection<ItemEntity> captureDrops;

    public Entity(EntityType<?> type, Level level) {
        super(Entity.class);
        this.type = type;
        this.level = level;
        this.f_19804_ = new SynchedEntityData(this);
        this.f_19804_.m_135372_(DATA_SHARED_FLAGS, 0);
        this.f_19804_.m_135372_(DATA_SILENT, false);
        this.f_19804_.m_135372_(DATA_NO_GRAVITY, false);
        this.m_8097_();
        this.m_6034_(0.0, 0.0, 0.0);
        this.gatherCapabilities();
    }

    // ---- type, level, identity ----

    /** getType */
    public EntityType<?> m_6095_() {
        return type;
    }

    /** level */
    public Level m_9236_() {
        return level;
    }

    /** setLevel */
    public void m_284535_(Level level) {
        this.level = level;
    }

    /** getId */
    public int m_19879_() {
        return id;
    }

    /** setId (the tracker gives a client copy its server entity's id) */
    public void m_20234_(int id) {
        this.id = id;
    }

    /** getUUID */
    public UUID m_20148_() {
        return uuid;
    }

    /** setUUID */
    public void m_20084_(UUID uuid) {
        this.uuid = uuid;
    }

    /** getStringUUID */
    public String m_20149_() {
        return uuid.toString();
    }

    /** is: the same entity */
    public boolean m_7306_(Entity other) {
        return this == other;
    }

    /** getEntityData */
    public SynchedEntityData m_20088_() {
        return f_19804_;
    }

    /** defineSynchedData: called from the constructor; subclasses define their data keys here. */
    protected void m_8097_() {
    }

    /** damageSources: the level's source maker. */
    public DamageSources m_269291_() {
        return level.m_269111_();
    }

    /** getRandom */
    public RandomSource m_217043_() {
        return f_19796_;
    }

    // ---- position ----

    /** getX */
    public double m_20185_() {
        return position.f_82479_;
    }

    /** getY */
    public double m_20186_() {
        return position.f_82480_;
    }

    /** getZ */
    public double m_20189_() {
        return position.f_82481_;
    }

    /** position */
    public Vec3 m_20182_() {
        return position;
    }

    /** blockPosition */
    public BlockPos m_20183_() {
        return blockPosition;
    }

    /** getBlockX */
    public int m_146903_() {
        return blockPosition.m_123341_();
    }

    /** getBlockY */
    public int m_146904_() {
        return blockPosition.m_123342_();
    }

    /** getBlockZ */
    public int m_146907_() {
        return blockPosition.m_123343_();
    }

    /** setPos: moves the entity and its bounding box. */
    public void m_6034_(double x, double y, double z) {
        m_20343_(x, y, z);
        m_20011_(makeBoundingBox());
    }

    /** setPos(Vec3) */
    public void m_146884_(Vec3 pos) {
        m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
    }

    /** setPosRaw: the position only (no box). */
    public void m_20343_(double x, double y, double z) {
        if (position.f_82479_ != x || position.f_82480_ != y || position.f_82481_ != z) {
            position = new Vec3(x, y, z);
            int bx = (int) Math.floor(x);
            int by = (int) Math.floor(y);
            int bz = (int) Math.floor(z);
            if (bx != blockPosition.m_123341_() || by != blockPosition.m_123342_() || bz != blockPosition.m_123343_()) {
                blockPosition = new BlockPos(bx, by, bz);
            }
        }
    }

    /** moveTo: places and turns the entity, setting the old position too (no interpolation). */
    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6034_(x, y, z);
        f_19854_ = x;
        f_19855_ = y;
        f_19856_ = z;
        m_146922_(yRot);
        m_146926_(xRot);
        f_19859_ = this.yRot;
        f_19860_ = this.xRot;
    }

    /** moveTo(Vec3) */
    public void m_20219_(Vec3 pos) {
        m_7678_(pos.f_82479_, pos.f_82480_, pos.f_82481_, m_146908_(), m_146909_());
    }

    /** setOldPosAndRot */
    public void m_146867_() {
        f_19854_ = m_20185_();
        f_19855_ = m_20186_();
        f_19856_ = m_20189_();
        f_19859_ = yRot;
        f_19860_ = xRot;
    }

    /** distanceTo */
    public float m_20270_(Entity other) {
        return (float) Math.sqrt(m_20280_(other));
    }

    /** distanceToSqr */
    public double m_20280_(Entity other) {
        double dx = m_20185_() - other.m_20185_();
        double dy = m_20186_() - other.m_20186_();
        double dz = m_20189_() - other.m_20189_();
        return dx * dx + dy * dy + dz * dz;
    }

    // ---- size and bounding box ----

    /** getBbWidth */
    public float m_20205_() {
        return type.m_20678_();
    }

    /** getBbHeight */
    public float m_20206_() {
        return type.m_20679_();
    }

    /** getEyeHeight: 85% of the height, as the game's default. */
    public float m_20192_() {
        return m_20206_() * 0.85F;
    }

    /** getEyeY */
    public double m_20188_() {
        return m_20186_() + m_20192_();
    }

    /** getEyePosition */
    public Vec3 m_146892_() {
        return new Vec3(m_20185_(), m_20188_(), m_20189_());
    }

    /** getBoundingBox */
    public AABB m_20191_() {
        return bb;
    }

    /** setBoundingBox */
    public void m_20011_(AABB bb) {
        this.bb = bb;
    }

    /** makeBoundingBox: width around x/z, height up from y. */
    protected AABB makeBoundingBox() {
        double w = m_20205_() / 2.0;
        double h = m_20206_();
        return new AABB(new Vec3(m_20185_() - w, m_20186_(), m_20189_() - w), new Vec3(m_20185_() + w, m_20186_() + h, m_20189_() + w));
    }

    // ---- rotation ----

    /** getYRot */
    public float m_146908_() {
        return yRot;
    }

    /** setYRot */
    public void m_146922_(float yRot) {
        if (Float.isFinite(yRot)) this.yRot = yRot;
    }

    /** getXRot */
    public float m_146909_() {
        return xRot;
    }

    /** setXRot */
    public void m_146926_(float xRot) {
        if (Float.isFinite(xRot)) this.xRot = xRot;
    }

    /** setRot: yaw wrapped to [0, 360), pitch as given. */
    protected void m_19915_(float yRot, float xRot) {
        m_146922_(yRot % 360.0F);
        m_146926_(xRot % 360.0F);
    }

    /** getYHeadRot: the body yaw unless a living entity turns its head. */
    public float m_6080_() {
        return 0.0F;
    }

    /** setYHeadRot */
    public void m_5616_(float yHeadRot) {
    }

    /** getLookAngle */
    public Vec3 m_20154_() {
        return calculateViewVector(m_146909_(), m_146908_());
    }

    /** calculateViewVector: unit vector for pitch/yaw in degrees. */
    protected final Vec3 calculateViewVector(float xRot, float yRot) {
        double pitch = xRot * (Math.PI / 180.0);
        double yaw = -yRot * (Math.PI / 180.0);
        double cosYaw = Math.cos(yaw);
        double sinYaw = Math.sin(yaw);
        double cosPitch = Math.cos(pitch);
        double sinPitch = Math.sin(pitch);
        return new Vec3(sinYaw * cosPitch, -sinPitch, cosYaw * cosPitch);
    }

    /** lookAt: turns yaw and pitch so the anchor (eyes or feet) faces the point. */
    public void m_7618_(EntityAnchorArgument.Anchor anchor, Vec3 target) {
        Vec3 eye = anchor == EntityAnchorArgument.Anchor.EYES ? m_146892_() : m_20182_();
        double dx = target.f_82479_ - eye.f_82479_;
        double dy = target.f_82480_ - eye.f_82480_;
        double dz = target.f_82481_ - eye.f_82481_;
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        m_146926_((float) (-(Math.atan2(dy, horizontal) * (180.0 / Math.PI))));
        m_146922_((float) (Math.atan2(dz, dx) * (180.0 / Math.PI)) - 90.0F);
        m_5616_(m_146908_());
        f_19860_ = m_146909_();
        f_19859_ = m_146908_();
    }

    // ---- motion and movement ----

    /** getDeltaMovement */
    public Vec3 m_20184_() {
        return deltaMovement;
    }

    /** setDeltaMovement */
    public void m_20256_(Vec3 motion) {
        this.deltaMovement = motion;
    }

    /** setDeltaMovement(x, y, z) */
    public void m_20334_(double x, double y, double z) {
        m_20256_(new Vec3(x, y, z));
    }

    /** addDeltaMovement */
    public void m_246865_(Vec3 add) {
        m_20256_(deltaMovement.m_82549_(add));
    }

    /** push */
    public void m_5997_(double x, double y, double z) {
        m_20256_(deltaMovement.m_82520_(x, y, z));
        f_19812_ = true;
    }

    /** onGround */
    public boolean m_20096_() {
        return onGround;
    }

    /** setOnGround */
    public void m_6853_(boolean onGround) {
        this.onGround = onGround;
    }

    /** isNoGravity */
    public boolean m_20068_() {
        return f_19804_.m_135370_(DATA_NO_GRAVITY);
    }

    /** setNoGravity */
    public void m_20242_(boolean noGravity) {
        f_19804_.m_135381_(DATA_NO_GRAVITY, noGravity);
    }

    /** moveRelative: adds input (strafe, up, forward) turned by the yaw, scaled by speed. */
    public void m_19920_(float speed, Vec3 input) {
        double len = input.m_82556_();
        if (len < 1.0E-7) return;
        Vec3 v = (len > 1.0 ? input.m_82541_() : input).m_82490_(speed);
        double sin = Math.sin(m_146908_() * (Math.PI / 180.0));
        double cos = Math.cos(m_146908_() * (Math.PI / 180.0));
        m_20256_(deltaMovement.m_82549_(new Vec3(v.f_82479_ * cos - v.f_82481_ * sin, v.f_82480_, v.f_82481_ * cos + v.f_82479_ * sin)));
    }

    /**
     * move: moves by delta, stopped by solid blocks axis by axis (y, then x, then z); sets
     * onGround and the collision flags, and counts fall distance / lands.
     */
    public void m_6478_(MoverType moverType, Vec3 delta) {
        if (f_19794_) {
            m_6034_(m_20185_() + delta.f_82479_, m_20186_() + delta.f_82480_, m_20189_() + delta.f_82481_);
            return;
        }
        double[] box = {bb.f_82288_, bb.f_82289_, bb.f_82290_, bb.f_82291_, bb.f_82292_, bb.f_82293_};
        double dy = collide(box, 1, delta.f_82480_);
        box[1] += dy;
        box[4] += dy;
        double dx = collide(box, 0, delta.f_82479_);
        box[0] += dx;
        box[3] += dx;
        double dz = collide(box, 2, delta.f_82481_);
        boolean hitX = dx != delta.f_82479_;
        boolean hitZ = dz != delta.f_82481_;
        f_19862_ = hitX || hitZ;
        f_19863_ = dy != delta.f_82480_;
        boolean landed = f_19863_ && delta.f_82480_ < 0.0;
        m_6034_(m_20185_() + dx, m_20186_() + dy, m_20189_() + dz);
        onGround = landed;
        m_7840_(dy, landed, level.m_8055_(m_20183_().m_7495_()), m_20183_());
        if (hitX || hitZ || f_19863_) {
            m_20334_(hitX ? 0.0 : deltaMovement.f_82479_, f_19863_ ? 0.0 : deltaMovement.f_82480_, hitZ ? 0.0 : deltaMovement.f_82481_);
        }
    }

    /** How far the box may go along one axis (0 x, 1 y, 2 z) before a solid block. */
    private double collide(double[] box, int axis, double d) {
        if (d == 0.0) return 0.0;
        double[] moved = box.clone();
        moved[axis] += d;
        moved[axis + 3] += d;
        int x0 = (int) Math.floor(moved[0]), x1 = (int) Math.floor(moved[3] - 1.0E-7);
        int y0 = (int) Math.floor(moved[1]), y1 = (int) Math.floor(moved[4] - 1.0E-7);
        int z0 = (int) Math.floor(moved[2]), z1 = (int) Math.floor(moved[5] - 1.0E-7);
        double result = d;
        for (int x = x0; x <= x1; x++) {
            for (int y = y0; y <= y1; y++) {
                for (int z = z0; z <= z1; z++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    if (!isSolid(level.m_8055_(pos), pos)) continue;
                    double blockMin = axis == 0 ? x : axis == 1 ? y : z;
                    if (d > 0.0) {
                        result = Math.min(result, Math.max(0.0, blockMin - box[axis + 3]));
                    } else {
                        result = Math.max(result, Math.min(0.0, blockMin + 1.0 - box[axis]));
                    }
                }
            }
        }
        return result;
    }

    /** A block that stops movement: anything but air and water. */
    private boolean isSolid(BlockState state, BlockPos pos) {
        return !state.m_60795_() && !state.m_60713_(Blocks.f_49990_);
    }

    /** checkFallDamage: lands (fall damage) or counts the distance fallen. */
    protected void m_7840_(double dy, boolean onGround, BlockState state, BlockPos pos) {
        if (onGround) {
            if (f_19789_ > 0.0F) {
                m_142535_(f_19789_, 1.0F, m_269291_().fall());
            }
            m_183634_();
        } else if (dy < 0.0) {
            f_19789_ -= (float) dy;
        }
    }

    /** causeFallDamage: plain entities take none (and ride no one down). */
    public boolean m_142535_(float distance, float multiplier, DamageSource source) {
        for (Entity passenger : passengers) {
            passenger.m_142535_(distance, multiplier, source);
        }
        return false;
    }

    /** resetFallDistance */
    public void m_183634_() {
        f_19789_ = 0.0F;
    }

    // ---- water, fire, flags ----

    /** isInWater */
    public boolean m_20069_() {
        return wasTouchingWater;
    }

    /** isInLava */
    public boolean m_20077_() {
        return false;
    }

    /** isInWaterOrRain */
    public boolean m_20070_() {
        return wasTouchingWater;
    }

    /** updateInWaterState: water at the feet block. */
    protected boolean updateInWaterState() {
        wasTouchingWater = level.m_8055_(m_20183_()).m_60713_(Blocks.f_49990_);
        if (wasTouchingWater) {
            m_183634_();
            if (remainingFireTicks > 0) remainingFireTicks = 0;
        }
        return wasTouchingWater;
    }

    /** getRemainingFireTicks */
    public int m_20094_() {
        return remainingFireTicks;
    }

    /** setRemainingFireTicks */
    public void m_7311_(int ticks) {
        remainingFireTicks = ticks;
    }

    /** setSecondsOnFire */
    public void m_20254_(int seconds) {
        int ticks = seconds * 20;
        if (remainingFireTicks < ticks) m_7311_(ticks);
    }

    /** clearFire */
    public void m_20095_() {
        m_7311_(0);
    }

    /** fireImmune */
    public boolean m_5825_() {
        return false;
    }

    /** isOnFire: burning (the flag is what a client copy sees). */
    public boolean m_6060_() {
        boolean client = level != null && level.f_46443_;
        return !m_5825_() && (remainingFireTicks > 0 || client && getSharedFlag(FLAG_ONFIRE));
    }

    protected boolean getSharedFlag(int bit) {
        return (f_19804_.m_135370_(DATA_SHARED_FLAGS) & (1 << bit)) != 0;
    }

    protected void setSharedFlag(int bit, boolean set) {
        int flags = f_19804_.m_135370_(DATA_SHARED_FLAGS);
        f_19804_.m_135381_(DATA_SHARED_FLAGS, set ? flags | (1 << bit) : flags & ~(1 << bit));
    }

    /** isShiftKeyDown */
    public boolean m_6144_() {
        return getSharedFlag(FLAG_SHIFT_KEY_DOWN);
    }

    /** setShiftKeyDown */
    public void m_20260_(boolean down) {
        setSharedFlag(FLAG_SHIFT_KEY_DOWN, down);
    }

    /** isCrouching */
    public boolean m_6047_() {
        return m_6144_();
    }

    /** isSprinting */
    public boolean m_20142_() {
        return getSharedFlag(FLAG_SPRINTING);
    }

    /** setSprinting */
    public void m_6858_(boolean sprinting) {
        setSharedFlag(FLAG_SPRINTING, sprinting);
    }

    /** isSwimming */
    public boolean m_6069_() {
        return getSharedFlag(FLAG_SWIMMING);
    }

    /** setSwimming */
    public void m_20282_(boolean swimming) {
        setSharedFlag(FLAG_SWIMMING, swimming);
    }

    /** isVisuallySwimming */
    public boolean m_6067_() {
        return m_6069_();
    }

    /** isVisuallyCrawling: swimming pose out of water */
    public boolean m_20143_() {
        return m_6069_() && !m_20069_();
    }

    /** isInvisible */
    public boolean m_20145_() {
        return getSharedFlag(FLAG_INVISIBLE);
    }

    /** setInvisible */
    public void m_6842_(boolean invisible) {
        setSharedFlag(FLAG_INVISIBLE, invisible);
    }

    /** isCurrentlyGlowing */
    public boolean m_142038_() {
        return getSharedFlag(FLAG_GLOWING);
    }

    /** setGlowingTag */
    public void m_146915_(boolean glowing) {
        setSharedFlag(FLAG_GLOWING, glowing);
    }

    /** isSilent */
    public boolean m_20067_() {
        return f_19804_.m_135370_(DATA_SILENT);
    }

    /** setSilent */
    public void m_20225_(boolean silent) {
        f_19804_.m_135381_(DATA_SILENT, silent);
    }

    /** isInvulnerable */
    public boolean m_20147_() {
        return invulnerable;
    }

    /** setInvulnerable */
    public void m_20331_(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    /** isInvulnerableTo: the invulnerable flag, unless the damage kills outright (void/kill). */
    public boolean m_6673_(DamageSource source) {
        return m_213877_() || invulnerable && !source.m_276093_(net.minecraft.world.damagesource.DamageTypes.f_268482_)
                && !source.m_276093_(net.minecraft.world.damagesource.DamageTypes.f_286973_);
    }

    /** hurt: plain entities ignore damage unless a subclass takes it. */
    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    /** isAlive */
    public boolean m_6084_() {
        return !m_213877_();
    }

    /** isPickable */
    public boolean m_6087_() {
        return false;
    }

    /** isPushable */
    public boolean m_6094_() {
        return false;
    }

    // ---- sounds ----

    /** playSound: at the entity, unless silent. */
    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        if (sound != null && !m_20067_()) {
            level.m_6263_(null, m_20185_(), m_20186_(), m_20189_(), sound, m_5720_(), volume, pitch);
        }
    }

    /** getSoundSource */
    public SoundSource m_5720_() {
        return SoundSource.NEUTRAL;
    }

    // ---- ticking ----

    /** tick */
    public void m_8119_() {
        m_6075_();
    }

    /** baseTick: water state, burning (1 damage a second), below-world check. */
    public void m_6075_() {
        if (boardingCooldown > 0) boardingCooldown--;
        updateInWaterState();
        if (!level.f_46443_) {
            if (remainingFireTicks > 0) {
                if (m_5825_()) {
                    m_7311_(remainingFireTicks - 4 < 0 ? 0 : remainingFireTicks - 4);
                } else {
                    if (remainingFireTicks % 20 == 0) {
                        m_6469_(m_269291_().onFire(), 1.0F);
                    }
                    m_7311_(remainingFireTicks - 1);
                }
            }
            setSharedFlag(FLAG_ONFIRE, remainingFireTicks > 0);
        }
        if (m_20186_() < -128.0) {
            m_6088_();
        }
        firstTick = false;
    }

    /** onBelowWorld: out of the world, the entity is gone. */
    protected void m_6088_() {
        m_146870_();
    }

    /** rideTick: a passenger ticks and is then placed by its vehicle. */
    public void m_6083_() {
        m_20256_(Vec3.f_82478_);
        m_8119_();
        if (m_20159_()) {
            vehicle.m_7332_(this);
        }
    }

    /**
     * Host-only (level tick): ticks this entity if it rides nothing, then its passengers through
     * rideTick, as the game's level does. Passengers are skipped here (their vehicle ticks them).
     */
    public void levelTick() {
        if (m_20159_() || m_213877_()) return;
        m_146867_();
        f_19797_++;
        m_8119_();
        tickPassengersOf(this);
    }

    private static void tickPassengersOf(Entity vehicle) {
        for (Entity passenger : List.copyOf(vehicle.passengers)) {
            if (passenger.m_213877_() || passenger.m_20202_() != vehicle) {
                passenger.m_8127_();
            } else if (!passenger.m_213877_()) {
                passenger.m_146867_();
                passenger.f_19797_++;
                passenger.m_6083_();
                tickPassengersOf(passenger);
            }
        }
    }

    // ---- riding ----

    /** getPassengers */
    public List<Entity> m_20197_() {
        return List.copyOf(passengers);
    }

    /** isVehicle */
    public boolean m_20160_() {
        return !passengers.isEmpty();
    }

    /** getFirstPassenger */
    @Nullable
    public Entity m_146895_() {
        return passengers.isEmpty() ? null : passengers.get(0);
    }

    /** getVehicle */
    @Nullable
    public Entity m_20202_() {
        return vehicle;
    }

    /** isPassenger */
    public boolean m_20159_() {
        return vehicle != null;
    }

    /** getRootVehicle */
    public Entity m_20201_() {
        Entity e = this;
        while (e.m_20159_()) e = e.m_20202_();
        return e;
    }

    /** hasPassenger */
    public boolean m_20363_(Entity entity) {
        return passengers.contains(entity);
    }

    /** startRiding */
    public boolean m_20329_(Entity vehicle) {
        return m_7998_(vehicle, false);
    }

    /**
     * startRiding: leaves any old vehicle, then boards this one (refused if it would ride itself or
     * a passenger of its own, or, unless forced, during the boarding cooldown).
     */
    public boolean m_7998_(Entity vehicle, boolean force) {
        if (vehicle == this.vehicle) return false;
        for (Entity e = vehicle; e != null; e = e.vehicle) {
            if (e == this) return false;
        }
        if (!force && (boardingCooldown > 0 || !vehicle.m_7310_(this))) return false;
        if (m_20159_()) m_8127_();
        this.vehicle = vehicle;
        vehicle.m_20348_(this);
        return true;
    }

    /** canAddPassenger */
    protected boolean m_7310_(Entity passenger) {
        return true;
    }

    /** addPassenger */
    protected void m_20348_(Entity passenger) {
        if (passenger.m_20202_() != this) throw new IllegalStateException("Use x.startRiding(y), not y.addPassenger(x)");
        passengers.add(passenger);
    }

    /** removePassenger */
    protected void m_20351_(Entity passenger) {
        passengers.remove(passenger);
        passenger.boardingCooldown = 60;
    }

    /** removeVehicle */
    public void m_6038_() {
        if (vehicle != null) {
            Entity old = vehicle;
            vehicle = null;
            old.m_20351_(this);
        }
    }

    /** stopRiding */
    public void m_8127_() {
        m_6038_();
    }

    /** Mojang-named stopRiding as the mod calls it (m_19877_). */
    public void m_19877_() {
        m_8127_();
    }

    /** ejectPassengers */
    public void m_20153_() {
        for (Entity passenger : List.copyOf(passengers)) {
            passenger.m_8127_();
        }
    }

    /** positionRider: the passenger stands on top of this entity. */
    public void m_7332_(Entity passenger) {
        if (m_20363_(passenger)) {
            passenger.m_6034_(m_20185_(), m_20186_() + m_6048_() + passenger.m_6049_(), m_20189_());
        }
    }

    /** getPassengersRidingOffset */
    public double m_6048_() {
        return m_20206_() * 0.75;
    }

    /** getMyRidingOffset */
    public double m_6049_() {
        return 0.0;
    }

    // ---- removal ----

    /** remove */
    public void m_142687_(RemovalReason reason) {
        m_142467_(reason);
    }

    /** discard */
    public void m_146870_() {
        m_142687_(RemovalReason.DISCARDED);
    }

    /** kill */
    public void m_6074_() {
        m_142687_(RemovalReason.KILLED);
    }

    /**
     * setRemoved: marks it (the level drops it at the end of its tick), lets riders off, tells
     * the entity it left the world (as the game's entity manager does at once) and invalidates
     * its capabilities.
     */
    public void m_142467_(RemovalReason reason) {
        boolean wasRemoved = removalReason != null;
        if (removalReason == null) removalReason = reason;
        if (removalReason.m_146965_()) m_8127_();
        m_20153_();
        if (!wasRemoved && (addedToWorld || level.m_6815_(id) == this)) onRemovedFromWorld();
        invalidateCaps();
    }

    /** unsetRemoved */
    public void m_146912_() {
        removalReason = null;
    }

    /** isRemoved */
    public boolean m_213877_() {
        return removalReason != null;
    }

    /** getRemovalReason */
    @Nullable
    public RemovalReason m_146911_() {
        return removalReason;
    }

    /** isAlwaysTicking */
    public boolean m_142389_() {
        return false;
    }

    /** shouldBeSaved */
    public boolean m_142391_() {
        return (removalReason == null || removalReason.m_146966_()) && !m_20159_();
    }

    public enum RemovalReason {
        KILLED(true, false),
        DISCARDED(true, false),
        UNLOADED_TO_CHUNK(false, true),
        UNLOADED_WITH_PLAYER(false, false),
        CHANGED_DIMENSION(false, false);

        private final boolean destroy;
        private final boolean save;

        RemovalReason(boolean destroy, boolean save) {
            this.destroy = destroy;
            this.save = save;
        }

        /** shouldDestroy */
        public boolean m_146965_() {
            return destroy;
        }

        /** shouldSave */
        public boolean m_146966_() {
            return save;
        }
    }

    // ---- Forge: world membership and persistent data ----

    /** Called by the level when the entity joins it. */
    public void onAddedToWorld() {
        addedToWorld = true;
    }

    /** Called by the level when the entity leaves it. */
    public void onRemovedFromWorld() {
        addedToWorld = false;
    }

    public boolean isAddedToWorld() {
        return addedToWorld;
    }

    /** revive: brings back a removed entity (and its capabilities). */
    public void revive() {
        m_146912_();
        reviveCaps();
    }

    /** Forge's per-entity compound for mods, saved as "ForgeData". */
    @Override
    public CompoundTag getPersistentData() {
        if (persistentData == null) persistentData = new CompoundTag();
        return persistentData;
    }

    // ---- names ----

    /** getName */
    public Component m_7755_() {
        return customName != null ? customName : Component.m_237113_(typeName());
    }

    private String typeName() {
        Object key = ForgeRegistries.ENTITY_TYPES.getKey(type);
        return key != null ? key.toString() : type.toString();
    }

    /** getCustomName */
    @Nullable
    public Component m_7770_() {
        return customName;
    }

    /** hasCustomName */
    public boolean m_8077_() {
        return customName != null;
    }

    /** setCustomName */
    public void m_6593_(@Nullable Component name) {
        this.customName = name;
    }

    /** isCustomNameVisible */
    public boolean m_20151_() {
        return customNameVisible;
    }

    /** setCustomNameVisible */
    public void m_20340_(boolean visible) {
        this.customNameVisible = visible;
    }

    /** getDisplayName */
    public Component m_5446_() {
        return m_7755_();
    }

    // ---- command source ----

    /** sendSystemMessage: plain entities have no one to tell. */
    public void m_213846_(Component message) {
    }

    public boolean m_6999_() {
        return false;
    }

    public boolean m_7028_() {
        return false;
    }

    public boolean m_6102_() {
        return false;
    }

    // ---- drops ----

    /** Forge: while set, drops go into this collection instead of the level. */
    @Nullable
    public Collection<ItemEntity> captureDrops(@Nullable Collection<ItemEntity> value) {
        Collection<ItemEntity> old = captureDrops;
        captureDrops = value;
        return old;
    }

    @Nullable
    public Collection<ItemEntity> captureDrops() {
        return captureDrops;
    }

    /** spawnAtLocation */
    @Nullable
    public ItemEntity m_19983_(ItemStack stack) {
        return m_5552_(stack, 0.0F);
    }

    /** spawnAtLocation with a height offset: an item entity here (or into the captured drops). */
    @Nullable
    public ItemEntity m_5552_(ItemStack stack, float yOffset) {
        if (stack.m_41619_() || level.f_46443_) return null;
        ItemEntity item = new ItemEntity(level, m_20185_(), m_20186_() + yOffset, m_20189_(), stack);
        if (captureDrops != null) {
            captureDrops.add(item);
        } else {
            level.m_7967_(item);
        }
        return item;
    }

    // ---- lightning ----

    /** thunderHit: set alight for 8 seconds and hurt by 5. */
    public void m_8038_(ServerLevel level, LightningBolt lightning) {
        m_7311_(remainingFireTicks + 1);
        if (remainingFireTicks == 0) m_20254_(8);
        m_6469_(m_269291_().lightningBolt(), 5.0F);
    }

    // ---- save / load ----

    /** save: with the type id, unless it is a passenger (its vehicle saves it) or removed. */
    public boolean m_20223_(CompoundTag tag) {
        if (m_20159_() || !m_142391_()) return false;
        Object key = ForgeRegistries.ENTITY_TYPES.getKey(type);
        if (key == null) return false;
        tag.m_128359_("id", key.toString());
        m_20240_(tag);
        return true;
    }

    /** saveWithoutId: position, motion, rotation, flags, ForgeData, ForgeCaps, then the subclass's data. */
    public CompoundTag m_20240_(CompoundTag tag) {
        Vec3 pos = vehicle != null ? new Vec3(vehicle.m_20185_(), m_20186_(), vehicle.m_20189_()) : position;
        tag.m_128365_("Pos", doubles(pos.f_82479_, pos.f_82480_, pos.f_82481_));
        tag.m_128365_("Motion", doubles(deltaMovement.f_82479_, deltaMovement.f_82480_, deltaMovement.f_82481_));
        ListTag rotation = new ListTag();
        rotation.add(NumericTag.ofFloat(yRot));
        rotation.add(NumericTag.ofFloat(xRot));
        tag.m_128365_("Rotation", rotation);
        tag.m_128350_("FallDistance", f_19789_);
        tag.m_128405_("Fire", remainingFireTicks);
        tag.m_128379_("OnGround", onGround);
        tag.m_128379_("Invulnerable", invulnerable);
        tag.m_128362_("UUID", uuid);
        if (m_20067_()) tag.m_128379_("Silent", true);
        if (m_20068_()) tag.m_128379_("NoGravity", true);
        if (m_142038_()) tag.m_128379_("Glowing", true);
        if (customNameVisible) tag.m_128379_("CustomNameVisible", true);
        if (customName != null) tag.m_128359_("CustomName", customName.getString());
        if (persistentData != null) tag.m_128365_("ForgeData", persistentData.m_6426_());
        tag.m_128365_("ForgeCaps", serializeCaps());
        m_7380_(tag);
        return tag;
    }

    private static ListTag doubles(double... values) {
        ListTag list = new ListTag();
        for (double v : values) list.add(NumericTag.ofDouble(v));
        return list;
    }

    private static double number(ListTag list, int i) {
        return ((NumericTag) list.get(i)).getAsNumber().doubleValue();
    }

    /** load: reads back what saveWithoutId wrote. */
    public void m_20258_(CompoundTag tag) {
        ListTag pos = tag.m_128437_("Pos", 6);
        ListTag motion = tag.m_128437_("Motion", 6);
        ListTag rotation = tag.m_128437_("Rotation", 5);
        if (motion.size() == 3) m_20334_(number(motion, 0), number(motion, 1), number(motion, 2));
        if (pos.size() == 3) {
            m_6034_(number(pos, 0), number(pos, 1), number(pos, 2));
            m_146867_();
        }
        if (rotation.size() == 2) {
            m_146922_((float) number(rotation, 0));
            m_146926_((float) number(rotation, 1));
            f_19859_ = yRot;
            f_19860_ = xRot;
        }
        f_19789_ = tag.m_128457_("FallDistance");
        remainingFireTicks = tag.m_128451_("Fire");
        onGround = tag.m_128471_("OnGround");
        invulnerable = tag.m_128471_("Invulnerable");
        if (tag.m_128403_("UUID")) uuid = tag.m_128342_("UUID");
        m_20225_(tag.m_128471_("Silent"));
        m_20242_(tag.m_128471_("NoGravity"));
        m_146915_(tag.m_128471_("Glowing"));
        customNameVisible = tag.m_128471_("CustomNameVisible");
        if (tag.m_128441_("CustomName")) customName = Component.m_237113_(tag.m_128461_("CustomName"));
        if (tag.m_128441_("ForgeData")) persistentData = tag.m_128469_("ForgeData");
        if (tag.m_128441_("ForgeCaps")) deserializeCaps(tag.m_128469_("ForgeCaps"));
        m_7378_(tag);
    }

    /** readAdditionalSaveData: the subclass's own data. */
    protected void m_7378_(CompoundTag tag) {
    }

    /** addAdditionalSaveData: the subclass's own data. */
    protected void m_7380_(CompoundTag tag) {
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "['" + m_7755_().getString() + "'/" + id + ", x=" + String.format("%.2f", m_20185_())
                + ", y=" + String.format("%.2f", m_20186_()) + ", z=" + String.format("%.2f", m_20189_()) + "]";
    }
}
