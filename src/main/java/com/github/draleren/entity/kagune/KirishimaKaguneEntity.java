/*
 * Sets up a black kagune of rcType 0 that fires KirishimaKaguneProjectile shots along its owner's
 * facing. A cooldown, kept in persistent data under "CoolDown", limits how often it can fire. Both
 * fire overloads and both fireRevolvingProjectile variants end in the six-argument fire, which
 * scales damage by the owner's GhoulCapability level, aims through shootFromRotation and spawns
 * the projectile. While the owner has the defence effect, getScale, m_146908_ and
 * getAttackAttribute each shift their result.
 */
package com.github.draleren.entity.kagune;

import com.github.draleren.capability.ghoul.GhoulCapability;
import com.github.draleren.entity.kagune.projectile.KirishimaKaguneProjectile;
import com.github.draleren.util.TokyoGhoulUtils;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;
import org.joml.Vector3f;

public class KirishimaKaguneEntity extends AbstractKaguneEntity {
    public KirishimaKaguneEntity(EntityType<?> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        this.rcType = 0;
        this.setScale(0.225f);
        this.playerScale = 0.6f;
        this.playerSneakingScale = 0.7f;
        this.playerOffsetY = 1.2f;
        this.swimmingScale = -1.8f;
        this.swimmingOffsetY = 0.4f;
        this.bendLimit = 30f;
        this.color = new Vector3f(0, 0, 0);
    }

    /**
     * Added to m_46467_() to give the next allowed fire time; with 0 the stored limit equals the
     * current value, so the next call passes the check at once.
     */
    private long fireCoolDown = 0;

    public long getFireCoolDown() {
        return fireCoolDown;
    }

    public void setFireCoolDown(long fireCoolDown) {
        this.fireCoolDown = fireCoolDown;
    }

    @Override
    public void init(UUID owner_uuid, UUID parent_uuid, int owner_id, int parent_id, int attackAttribute, boolean delay, float yaw, float pitch, boolean upward, boolean forward, boolean reverse) {
        super.init(owner_uuid, parent_uuid, owner_id, parent_id, attackAttribute, delay, yaw, pitch, upward, forward, reverse);
        // Uses the stored scale, not the overridden getScale, so a defence bonus active at init
        // stays out of it. Example: 0.225 with pitch 0.1 gives 0.125.
        this.setScale(super.getScale() - pitch);
    }

    public void fire(KirishimaKaguneProjectile projectile, float baseDamage, float velocity, float inaccuracy, int lifeSpan, int offset) {
        // Fires only when f_46443_ is false and either no "CoolDown" entry exists or m_46467_()
        // has reached it; with a null owner nothing spawns and the cooldown is left unchanged.
        if (!this.m_9236_().f_46443_ && (!this.getPersistentData().m_128441_("CoolDown") || this.m_9236_().m_46467_() >= this.getPersistentData().m_128454_("CoolDown"))) {
            LivingEntity owner = this.getOwner();
            if (owner != null) {
                projectile.m_5602_(owner);
                // The multiplier is 0.6 plus 0.05 per capability level, or 0.6 without the
                // capability; baseDamage 10 at level 4 gives 10 * (0.6 + 0.2) = 8.
                projectile.m_36781_(baseDamage * (0.6f + 0.5f * owner.getCapability(GhoulCapability.INSTANCE).map(cap -> cap.getLevel() / 10.0f).orElse(0f)));
                // lifeSpan + offset minus the starting count offset still leaves lifeSpan; the
                // four-argument fire passes -1 and 0.
                projectile.setLifeSpan(lifeSpan + offset);
                projectile.setLifeCount(offset);
                this.shootFromRotation(projectile, owner.m_146909_(), owner.m_146908_(), 0, velocity, inaccuracy);
                projectile.f_36705_ = AbstractArrow.Pickup.DISALLOWED;
                // The position is set after aiming: 0.5 along this entity's normalised m_20154_
                // vector from m_146892_.
                projectile.m_146884_(this.m_146892_().m_82549_(this.m_20154_().m_82541_().m_82490_(0.5)));
                this.m_9236_().m_7967_(projectile);
                // The cooldown is written only after a spawn; value 200 with fireCoolDown 20
                // stores 220.
                this.getPersistentData().m_128356_("CoolDown", this.m_9236_().m_46467_() + this.fireCoolDown);
            }
        }
    }

    @Override
    protected void m_7380_(@NotNull CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128356_("FireCoolDown", this.fireCoolDown);
    }

    @Override
    protected void m_7378_(@NotNull CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128441_("FireCoolDown")) this.fireCoolDown = tag.m_128451_("FireCoolDown");
    }

    public void fire(KirishimaKaguneProjectile projectile, float baseDamage, float velocity, float inaccuracy) {
        this.fire(projectile, baseDamage, velocity, inaccuracy, -1, 0);
    }

    /**
     * revolve runs before fire, so it takes effect on the projectile even when the cooldown or a
     * null owner stops the spawn.
     */
    public void fireRevolvingProjectile(KirishimaKaguneProjectile projectile, float baseDamage, float velocity, float inaccuracy, int lifeSpan, Vec3 axis, Vec3 origin, float scale) {
        projectile.revolve(axis, origin, scale);
        fire(projectile, baseDamage, velocity, inaccuracy, lifeSpan, 0);
    }

    public void fireRevolvingProjectile(KirishimaKaguneProjectile projectile, float baseDamage, float velocity, float inaccuracy, int lifeSpan, Vec3 axis, Vec3 origin, float scale, int offset) {
        projectile.revolve(axis, origin, scale);
        fire(projectile, baseDamage, velocity, inaccuracy, lifeSpan, offset);
    }

    /**
     * Turns pitch pX and yaw pY into a direction, with pZ added only to the vertical part and
     * 0.017453292 converting degrees to radians; yaw 0 and pitch 0 give (0, 0, 1), and yaw 90
     * gives (-1, 0, 0).
     */
    public void shootFromRotation(Projectile projectile, float pX, float pY, float pZ, float pVelocity, float pInaccuracy) {
        float dirX = -Mth.m_14031_(pY * 0.017453292F) * Mth.m_14089_(pX * 0.017453292F);
        float dirY = -Mth.m_14031_((pX + pZ) * 0.017453292F);
        float dirZ = Mth.m_14089_(pY * 0.017453292F) * Mth.m_14089_(pX * 0.017453292F);
        projectile.m_6686_(dirX, dirY, dirZ, pVelocity, pInaccuracy);
        // Sound pitch shifts with the x part dirX of the direction.
        this.m_9236_().m_6263_(null,
                this.m_20185_(),
                this.m_20186_(),
                this.m_20189_(),
                SoundEvents.f_11687_,
                SoundSource.PLAYERS,
                1.0F,
                1.0F / (this.m_9236_().m_213780_().m_188501_() * 0.4F + 1.2F) + dirX * 0.5F);
    }

    @Override
    public float getScale() {
        float scale = super.getScale();
        LivingEntity owner = this.getOwner();
        // The bonus is added on each read, so the stored value is unchanged; a stored 0.225 reads
        // as 0.355.
        if (owner != null && TokyoGhoulUtils.hasDefenceEffect(owner)) scale += 0.13f;
        return scale;
    }

    @Override
    public float m_146908_() {
        float yRot = super.m_146908_();
        LivingEntity owner = this.getOwner();
        // The defence term (-17 times m_14205_ of getYaw) takes precedence over the running term
        // (+8), so the two are never combined.
        if (owner != null && TokyoGhoulUtils.hasDefenceEffect(owner)) yRot += -Mth.m_14205_(this.getYaw()) * 17;
        else if (this.isRunning()) yRot += Mth.m_14205_(this.getYaw()) * 8;
        return yRot;
    }

    @Override
    public int getAttackAttribute() {
        int attackAttribute = super.getAttackAttribute();
        // Only the server forces 1; on the client the base attribute is returned unchanged.
        if (!this.m_9236_().f_46443_) {
            LivingEntity owner = this.getOwner();
            if (owner != null && TokyoGhoulUtils.hasDefenceEffect(owner)) attackAttribute = 1;
        }
        return attackAttribute;
    }
}
