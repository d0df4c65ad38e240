/*
 * Mixes into Projectile and shadows its m_19749_ method, marked as possibly returning null. The
 * constructor only passes the entity type and level to Entity to satisfy the superclass. No other
 * members are added, so projectile behaviour stays as vanilla.
 */
package com.github.draleren.mixin;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(Projectile.class)
public abstract class ProjectileMixin extends Entity implements TraceableEntity {
    public ProjectileMixin(EntityType<?> entityType, Level level) {
        super(entityType, level);
    }

    @Shadow
    @Nullable
    public abstract Entity m_19749_();


}
