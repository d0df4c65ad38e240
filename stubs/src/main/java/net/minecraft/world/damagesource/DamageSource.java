// Plain stand-in for Minecraft: DamageSource, a damage type plus the entities that dealt it.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class DamageSource {
    private final ResourceKey<DamageType> key;
    private final DamageType type;
    @Nullable
    private final Entity directEntity;
    @Nullable
    private final Entity causingEntity;

    public DamageSource(ResourceKey<DamageType> key, DamageType type, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
        this.key = key;
        this.type = type;
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
    }

    /** getEntity: the entity responsible (a projectile's owner, the attacker). */
    @Nullable
    public Entity m_7639_() {
        return causingEntity;
    }

    /** getDirectEntity: the entity that hit (the projectile itself, the attacker). */
    @Nullable
    public Entity m_7640_() {
        return directEntity;
    }

    /** isIndirect */
    public boolean m_269014_() {
        return causingEntity != directEntity;
    }

    /** is(ResourceKey) */
    public boolean m_276093_(ResourceKey<DamageType> other) {
        return key.equals(other);
    }

    /** is(TagKey) */
    public boolean m_269533_(TagKey<DamageType> tag) {
        return DamageTypes.isInTag(tag, key);
    }

    /** type */
    public DamageType m_269415_() {
        return type;
    }

    /** The key of this source's type. */
    public ResourceKey<DamageType> typeKey() {
        return key;
    }

    /** getMsgId */
    public String m_19385_() {
        return type.msgId();
    }

    /** getFoodExhaustion */
    public float m_19377_() {
        return type.exhaustion();
    }

    /** getSourcePosition */
    @Nullable
    public Vec3 m_7270_() {
        return directEntity != null ? directEntity.m_20182_() : null;
    }

    @Override
    public String toString() {
        return "DamageSource (" + type.msgId() + ")";
    }
}
