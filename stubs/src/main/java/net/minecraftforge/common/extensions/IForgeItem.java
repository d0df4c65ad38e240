// Plain stand-in for Forge: IForgeItem, the least the mod's calls need.
package net.minecraftforge.common.extensions;

import java.util.function.Consumer;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

/** Forge's additions to Item. */
public interface IForgeItem {
    private Item self() {
        return (Item) this;
    }

    /** Whether the stack takes damage; by default when the item has durability (MaskItem says never). */
    default boolean isDamageable(ItemStack stack) {
        return self().m_41465_();
    }

    /** Called once as the item is made: an item may hand over its client extensions (its renderer). */
    default void initializeClient(Consumer<IClientItemExtensions> consumer) {
    }

    /** The food the stack gives this entity; by default the item's own. */
    default FoodProperties getFoodProperties(ItemStack stack, LivingEntity entity) {
        return self().m_41473_();
    }
}
