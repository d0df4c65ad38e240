/*
 * Mixin invoker that lets outside code call DamageSources' source method. The method builds a
 * DamageSource from a damage-type key and an entity, where the entity may be null as the
 * annotation allows.
 */
package com.github.draleren.mixin;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(DamageSources.class)
public interface DamageSourcesInvoker {
    @Invoker("source")
    DamageSource invokeSource(ResourceKey<DamageType> type, @Nullable Entity entityIn);
}
