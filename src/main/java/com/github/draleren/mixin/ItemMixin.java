/*
 * Changes what happens when an entity finishes using an item for which m_41614_ is true. A
 * ghoul-effect entity finishing anything outside a short allowed list gets four effects, and
 * vanilla's own finish handling is skipped. A non-ghoul eating raw human flesh gets one effect,
 * and vanilla handling still runs.
 */
package com.github.draleren.mixin;

import com.github.draleren.item.food.TokyoGhoulFoods;
import com.github.draleren.item.ingredient.KakuhouItem;
import com.github.draleren.item.ingredient.RCCellItem;
import com.github.draleren.item.kagune.AbstractKaguneItem;
import com.github.draleren.util.HumanFleshRegistry;
import com.github.draleren.util.TokyoGhoulUtils;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.flag.FeatureElement;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.extensions.IForgeItem;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Item.class)
public abstract class ItemMixin implements FeatureElement, ItemLike, IForgeItem {
    /**
     * Cancellable, so setting a return value ends finishUsingItem before any vanilla code runs.
     */
    @Inject(at = @At("HEAD"), method = "finishUsingItem", cancellable = true)
    public void finishUsingItemMixin(ItemStack itemStack, Level level, LivingEntity livingEntity, CallbackInfoReturnable<ItemStack> cir) {
        // Stacks failing this check pass through untouched in both branches.
        if(itemStack.m_41614_()) {
            if(TokyoGhoulUtils.hasGhoulEffect(livingEntity)) {
                // The allowed list is human meat, kagune, kakuhou and RC cell items, plus the
                // single Items constant.
                if (!HumanFleshRegistry.isHumanMeat(itemStack.m_41720_()) && !(itemStack.m_41720_() instanceof AbstractKaguneItem) && !itemStack.m_150930_(Items.f_42583_) && !(itemStack.m_41720_() instanceof KakuhouItem) && !(itemStack.m_41720_() instanceof RCCellItem)) {
                    // The stack is shrunk by hand because vanilla handling is skipped. A stack of
                    // one comes back empty; as in vanilla, a creative player keeps it.
                    if (!(livingEntity instanceof Player player) || !player.m_7500_()) itemStack.m_41774_(1);
                    // Setting the value does not leave this handler, so the four effects below are
                    // still applied.
                    cir.setReturnValue(itemStack);
                    // One effect lasts 200 ticks (10 seconds at 20 ticks per second), and the
                    // other three last 1200 ticks. All use amplifier 0.
                    livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 200, 0));
                    livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19612_, 1200, 0));
                    livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 1200, 0));
                    livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 1200, 0));
                } else if (HumanFleshRegistry.isHumanMeat(itemStack.m_41720_())) {
                }
            } else if (TokyoGhoulFoods.isRawHumanFlesh(itemStack)) {
                // No return value is set here, so after this effect the normal vanilla finish
                // logic, including its own stack handling, continues.
                livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 200, 0));
            }
        }
    }
}
