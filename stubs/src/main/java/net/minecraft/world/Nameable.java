// Plain stand-in for Minecraft: Nameable, the least the mod's calls need.
package net.minecraft.world;

import net.minecraft.network.chat.Component;

public interface Nameable {
    /** getName */
    Component m_7755_();

    /** hasCustomName */
    default boolean m_8077_() {
        return m_7770_() != null;
    }

    /** getCustomName */
    default Component m_7770_() {
        return null;
    }

    /** getDisplayName */
    default Component m_5446_() {
        return m_7755_();
    }
}
