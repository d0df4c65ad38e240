// Plain stand-in for Forge: IClientItemExtensions, the least the mod's calls need.
package net.minecraftforge.client.extensions.common;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * Client-side extras an item hands over through Item.initializeClient; the item renderer asks
 * them for the custom renderer of an item whose model is "builtin/entity".
 */
public interface IClientItemExtensions {
    IClientItemExtensions DEFAULT = new IClientItemExtensions() {};

    /** The extensions the stack's item handed over, or DEFAULT. */
    static IClientItemExtensions of(ItemStack stack) {
        return of(stack.m_41720_());
    }

    static IClientItemExtensions of(Item item) {
        return item.getRenderPropertiesInternal() instanceof IClientItemExtensions extensions ? extensions : DEFAULT;
    }

    /** The item's own renderer; null when it brings none. */
    default BlockEntityWithoutLevelRenderer getCustomRenderer() {
        return null;
    }
}
