/*
 * Shadows ItemEntity's m_32055_ and attaches a handler to the end of tick. The handler body is
 * empty and reads nothing, so item entities tick as vanilla does.
 */
package com.github.draleren.mixin;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ItemEntity.class)
public abstract class ItemEntityMixin {
    @Shadow
    public abstract ItemStack m_32055_();

    @Inject(method = {"tick"}, at = @At("TAIL"))
    public void tickMixin(CallbackInfo ci) {

    }
}
