// Plain stand-in for Minecraft: Mob, the least the mod's calls need.
package net.minecraft.world.entity;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.sensing.Sensing;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.Vec3;

/**
 * A living entity driven by goals: on the server, serverAiStep runs the target selector, then the
 * goal selector, then the navigation (which sets the motion toward where it walks) and the look
 * control (which turns the head).
 */
public class Mob extends LivingEntity {
    protected final GoalSelector f_21345_;
    protected final GoalSelector f_21346_;
    protected PathNavigation f_21344_;
    protected LookControl f_21365_;
    protected int f_21364_;
    private final Sensing sensing;
    @Nullable
    private LivingEntity target;
    private boolean noAi;
    private boolean persistenceRequired;
    private boolean leftHanded;
    private boolean aggressive;
    private boolean spawnCancelled;
    private int ambientSoundTime;
    /** Ticks since the mob last had a player near (for despawning). */
    protected int f_20891_;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.f_21345_ = new GoalSelector();
        this.f_21346_ = new GoalSelector();
        this.f_21344_ = new PathNavigation(this, level);
        this.f_21365_ = new LookControl(this);
        this.sensing = new Sensing(this);
        if (level != null && !level.f_46443_) {
            this.m_8099_();
        }
    }

    /** createMobAttributes: the attributes every mob has (follow range 16). */
    public static AttributeSupplier.Builder m_21552_() {
        return LivingEntity.m_21183_()
                .m_22268_(Attributes.f_22277_, 16.0)
                .m_22266_(Attributes.f_22282_);
    }

    /** Adds the goals; called once from the constructor on the server. */
    protected void m_8099_() {
    }

    /** tick: on the server the mob may first despawn (checkDespawn). */
    @Override
    public void m_8119_() {
        if (!this.m_9236_().f_46443_) {
            this.m_6043_();
            if (this.m_213877_()) {
                return;
            }
        }
        super.m_8119_();
    }

    /** baseTick: now and then (after at least 80 ticks) plays the ambient sound. */
    @Override
    public void m_6075_() {
        super.m_6075_();
        if (!this.m_9236_().f_46443_ && this.m_6084_() && this.m_217043_().m_188503_(1000) < this.ambientSoundTime++) {
            this.ambientSoundTime = -80;
            SoundEvent sound = this.m_7515_();
            if (sound != null) {
                this.m_5496_(sound, 1.0F, 1.0F);
            }
        }
    }

    /**
     * checkDespawn: monsters go on peaceful; otherwise a mob that need not persist goes when the
     * nearest player is over 128 blocks away, or now and then when over 32 blocks away and no
     * player has been near for 600 ticks.
     */
    public void m_6043_() {
        if (this.m_9236_().m_46791_() == Difficulty.PEACEFUL && this.m_8028_()) {
            this.m_146870_();
            return;
        }
        if (this.persistenceRequired || this.m_20159_()) {
            this.f_20891_ = 0;
            return;
        }
        Player nearest = this.m_9236_().m_45930_(this, -1.0);
        if (nearest == null) {
            return;
        }
        double distanceSqr = nearest.m_20182_().m_82546_(this.m_20182_()).m_82556_();
        if (distanceSqr > 128.0 * 128.0 && this.m_6785_(distanceSqr)) {
            this.m_146870_();
        } else if (this.f_20891_ > 600 && this.m_217043_().m_188503_(800) == 0 && distanceSqr > 32.0 * 32.0 && this.m_6785_(distanceSqr)) {
            this.m_146870_();
        } else if (distanceSqr < 32.0 * 32.0) {
            this.f_20891_ = 0;
        }
    }

    /** removeWhenFarAway */
    public boolean m_6785_(double distanceSqr) {
        return true;
    }

    /** shouldDespawnInPeaceful: monsters do. */
    protected boolean m_8028_() {
        return false;
    }

    @Override
    protected void m_6140_() {
        this.f_20891_++;
        if (this.noAi) {
            return;
        }
        this.sensing.m_26789_();
        this.f_21346_.m_25373_();
        this.f_21345_.m_25373_();
        this.f_21344_.m_7638_();
        this.m_8024_();
        this.f_21365_.m_8128_();
    }

    /** Per-tick work of a mob after its goals; none by default. */
    protected void m_8024_() {
    }

    public PathNavigation m_21573_() {
        return this.f_21344_;
    }

    public LookControl m_21563_() {
        return this.f_21365_;
    }

    public Sensing m_21574_() {
        return this.sensing;
    }

    @Nullable
    public LivingEntity m_5448_() {
        return this.target;
    }

    public void m_6710_(@Nullable LivingEntity target) {
        this.target = target;
    }

    public boolean m_5912_() {
        return this.aggressive;
    }

    public void m_21561_(boolean aggressive) {
        this.aggressive = aggressive;
    }

    public void m_21557_(boolean noAi) {
        this.noAi = noAi;
    }

    public boolean m_21525_() {
        return this.noAi;
    }

    public void m_21530_() {
        this.persistenceRequired = true;
    }

    public boolean m_21532_() {
        return this.persistenceRequired;
    }

    public boolean m_21526_() {
        return this.leftHanded;
    }

    public void m_21559_(boolean leftHanded) {
        this.leftHanded = leftHanded;
    }

    /** Forge: set by MobSpawnEvent.FinalizeSpawn#setSpawnCancelled; a cancelled mob is not added. */
    public final boolean isSpawnCancelled() {
        return this.spawnCancelled;
    }

    public final void setSpawnCancelled(boolean cancel) {
        this.spawnCancelled = cancel;
    }

    /** Called once when the mob first spawns: a small random bonus on its follow range, and which hand it uses. */
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
        RandomSource random = this.m_217043_();
        net.minecraft.world.entity.ai.attributes.AttributeInstance followRange = this.m_21051_(Attributes.f_22277_);
        if (followRange != null) {
            followRange.m_22125_(new net.minecraft.world.entity.ai.attributes.AttributeModifier("Random spawn bonus",
                    random.m_188583_() * 0.05, net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation.MULTIPLY_BASE));
        }
        this.m_21559_(random.m_188501_() < 0.05F);
        return spawnData;
    }

    /** A mob may spawn on anything but air below it (spawners skip the check). */
    public static boolean m_217057_(EntityType<? extends Mob> type, LevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        BlockPos below = pos.m_7495_();
        return spawnType == MobSpawnType.SPAWNER || !level.m_8055_(below).m_60795_();
    }

    /** Hits the target with this mob's attack damage and knockback attributes. */
    public boolean m_7327_(Entity target) {
        float damage = (float) this.m_21133_(Attributes.f_22281_);
        float knockback = this.m_21051_(Attributes.f_22282_) == null ? 0.0F : (float) this.m_21133_(Attributes.f_22282_);
        boolean hurt = target.m_6469_(this.m_269291_().mobAttack(this), damage);
        if (hurt) {
            if (knockback > 0.0F && target instanceof LivingEntity living) {
                double resist = Math.max(0.0, 1.0 - living.m_21133_(Attributes.f_22278_));
                double yawRad = this.m_146908_() * (Math.PI / 180.0);
                living.m_246865_(new Vec3(-Math.sin(yawRad) * knockback * 0.5 * resist, 0.1, Math.cos(yawRad) * knockback * 0.5 * resist));
                this.m_20256_(this.m_20184_().m_82542_(0.6, 1.0, 0.6));
            }
            this.m_21335_(target);
        }
        return hurt;
    }

    /** Turns the whole mob (body and head) toward the entity, at most the given degrees. */
    public void m_21391_(Entity entity, float maxYRotIncrease, float maxXRotIncrease) {
        double dx = entity.m_20185_() - this.m_20185_();
        double dz = entity.m_20189_() - this.m_20189_();
        double dy = entity.m_146892_().f_82480_ - this.m_146892_().f_82480_;
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        float yRot = (float) (Math.atan2(dz, dx) * (180F / Math.PI)) - 90.0F;
        float xRot = (float) (-(Math.atan2(dy, horizontal) * (180F / Math.PI)));
        this.m_146926_(LookControl.rotateTowards(this.m_146909_(), xRot, maxXRotIncrease));
        this.m_146922_(LookControl.rotateTowards(this.m_146908_(), yRot, maxYRotIncrease));
    }

    public int m_8085_() {
        return 40;
    }

    public int m_8132_() {
        return 75;
    }

    public int m_213860_() {
        return this.f_21364_;
    }

    @Nullable
    protected SoundEvent m_7515_() {
        return null;
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("PersistenceRequired", this.persistenceRequired);
        tag.m_128379_("LeftHanded", this.leftHanded);
        if (this.noAi) {
            tag.m_128379_("NoAI", true);
        }
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.persistenceRequired = tag.m_128471_("PersistenceRequired");
        this.leftHanded = tag.m_128471_("LeftHanded");
        this.noAi = tag.m_128471_("NoAI");
    }
}
