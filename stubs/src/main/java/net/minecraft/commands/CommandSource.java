// Plain stand-in for Minecraft: CommandSource, something that runs commands and gets their messages.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;

public interface CommandSource {
    /** sendSystemMessage: entities other than players drop it. */
    default void m_213846_(Component message) {
    }

    /** acceptsSuccess */
    default boolean m_6999_() {
        return true;
    }

    /** acceptsFailure */
    default boolean m_7028_() {
        return true;
    }

    /** shouldInformAdmins */
    default boolean m_6102_() {
        return true;
    }
}
