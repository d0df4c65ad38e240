/*
 * Attaches a handler to the start of ContainerHelper's static removeItem. The handler reads none
 * of its arguments and never touches the callback, so the list, slot, count and returned stack all
 * stay exactly as vanilla produces them.
 */
package com.github.draleren.mixin;

import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.Nameable;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ContainerHelper.class)
public abstract class ContainerHelperMixin implements Container, Nameable {
    @Inject(at = @At("HEAD"), method = "removeItem")
    private static void removeItemMixin(List<ItemStack> itemStackList, int slot, int count, CallbackInfoReturnable<ItemStack> cir) {

    }
}
