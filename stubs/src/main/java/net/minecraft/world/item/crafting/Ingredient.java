// Plain stand-in for Minecraft: Ingredient, the least the mod's calls need.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

/** A set of items a recipe or repair accepts. */
public class Ingredient implements Predicate<ItemStack> {
    /** EMPTY */
    public static final Ingredient f_43901_ = new Ingredient(List.of());

    private final List<ItemStack> items;

    private Ingredient(List<ItemStack> items) {
        this.items = items;
    }

    /** of(items) */
    public static Ingredient m_43929_(ItemLike... items) {
        List<ItemStack> stacks = new ArrayList<>();
        for (ItemLike item : items) {
            ItemStack stack = new ItemStack(item);
            if (!stack.m_41619_()) {
                stacks.add(stack);
            }
        }
        return stacks.isEmpty() ? f_43901_ : new Ingredient(List.copyOf(stacks));
    }

    @Override
    public boolean test(ItemStack stack) {
        if (stack == null) {
            return false;
        }
        // An empty ingredient matches nothing here, unlike Minecraft, where it matches an empty
        // stack.
        for (ItemStack s : items) {
            if (s.m_150930_(stack.m_41720_())) {
                return true;
            }
        }
        return false;
    }
}
