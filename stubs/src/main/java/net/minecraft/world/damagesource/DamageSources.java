// Plain stand-in for Minecraft: DamageSources, makes damage sources from the registered damage types.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    /**
     * Takes no argument and looks types up in the static DamageTypes table in this stub, unlike
     * Minecraft, whose DamageSources is built from a RegistryAccess and reads the damage type
     * registry.
     */
    public DamageSources() {
    }

    /** source(key, entity): entity may be null. */
    private DamageSource m_269298_(ResourceKey<DamageType> key, @Nullable Entity entity) {
        return source(key, entity, entity);
    }

    private DamageSource source(ResourceKey<DamageType> key) {
        return source(key, null, null);
    }

    private DamageSource source(ResourceKey<DamageType> key, @Nullable Entity direct, @Nullable Entity causing) {
        DamageType type = DamageTypes.get(key);
        if (type == null) throw new IllegalStateException("Missing damage type: " + key);
        return new DamageSource(key, type, direct, causing);
    }

    /** Plain-named makers the stand-in itself uses (the mod names none of them). */
    public DamageSource of(ResourceKey<DamageType> key, @Nullable Entity direct, @Nullable Entity causing) {
        return source(key, direct, causing);
    }

    public DamageSource generic() {
        return source(DamageTypes.f_268752_);
    }

    public DamageSource genericKill() {
        return source(DamageTypes.f_286973_);
    }

    public DamageSource fellOutOfWorld() {
        return source(DamageTypes.f_268482_);
    }

    public DamageSource fall() {
        return source(DamageTypes.f_268515_);
    }

    public DamageSource starve() {
        return source(DamageTypes.f_268441_);
    }

    public DamageSource onFire() {
        return source(DamageTypes.f_268468_);
    }

    public DamageSource inFire() {
        return source(DamageTypes.f_268631_);
    }

    public DamageSource lava() {
        return source(DamageTypes.f_268546_);
    }

    public DamageSource drown() {
        return source(DamageTypes.f_268722_);
    }

    public DamageSource inWall() {
        return source(DamageTypes.f_268612_);
    }

    public DamageSource magic() {
        return source(DamageTypes.f_268444_);
    }

    public DamageSource wither() {
        return source(DamageTypes.f_268530_);
    }

    public DamageSource lightningBolt() {
        return source(DamageTypes.f_268450_);
    }

    public DamageSource mobAttack(LivingEntity mob) {
        return m_269298_(DamageTypes.f_268433_, mob);
    }

    public DamageSource playerAttack(Player player) {
        return m_269298_(DamageTypes.PLAYER_ATTACK, player);
    }

    public DamageSource arrow(Entity arrow, @Nullable Entity owner) {
        return source(DamageTypes.ARROW, arrow, owner);
    }

    public DamageSource mobProjectile(Entity projectile, @Nullable LivingEntity owner) {
        return source(DamageTypes.MOB_PROJECTILE, projectile, owner);
    }

    public DamageSource thorns(Entity entity) {
        return m_269298_(DamageTypes.THORNS, entity);
    }
}
