// Plain stand-in for Minecraft: ContainerHelper, the least the mod's calls need.
package net.minecraft.world;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public class ContainerHelper {
    /**
     * removeItem: splits up to count items off the stack in the
     * slot and gives them; an empty slot, bad index or count of 0 gives ItemStack.EMPTY.
     */
    public static ItemStack m_18969_(List<ItemStack> stacks, int slot, int count) {
        if (slot < 0 || slot >= stacks.size() || stacks.get(slot).m_41619_() || count <= 0) {
            return ItemStack.f_41583_;
        }
        return stacks.get(slot).m_41620_(count);
    }
}
