// Plain stand-in for Minecraft: ItemLike, the least the mod's calls need.
package net.minecraft.world.level;

import net.minecraft.world.item.Item;

public interface ItemLike {
    /** asItem */
    Item m_5456_();
}
