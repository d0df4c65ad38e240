/*
 * Holds the mod's key mappings as final fields on one shared instance, all placed in one category
 * so they are listed together in the controls settings.
 */
package com.github.draleren.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.client.settings.KeyConflictContext;
import org.lwjgl.glfw.GLFW;

public final class TokyoGhoulKeyBindings {
    public static final TokyoGhoulKeyBindings INSTANCE = new TokyoGhoulKeyBindings();
    private static final String TOKYOGHOUL_CATEGORY = "key.categories.tokyoghoulmod";

    private TokyoGhoulKeyBindings()
    {

    }

    /**
     * The first three default to the R, V and G keys, pass -1 as the scancode, and only conflict
     * with other in-game bindings.
     */
    public final KeyMapping kaguneActivationKey = new KeyMapping("key.tokyoghoulmod.kagune_activation_key", KeyConflictContext.IN_GAME, InputConstants.m_84827_(GLFW.GLFW_KEY_R, -1), TOKYOGHOUL_CATEGORY);
    public final KeyMapping kaguneAccelerationKey = new KeyMapping("key.tokyoghoulmod.kagune_acceleration_key", KeyConflictContext.IN_GAME, InputConstants.m_84827_(GLFW.GLFW_KEY_V, -1), TOKYOGHOUL_CATEGORY);
    public final KeyMapping searchKey = new KeyMapping("key.tokyoghoulmod.search_key", KeyConflictContext.IN_GAME, InputConstants.m_84827_(GLFW.GLFW_KEY_G, -1), TOKYOGHOUL_CATEGORY);
    /**
     * The attack key defaults to GLFW mouse button 2 and, unlike the others, is built without a
     * conflict context.
     */
    public final KeyMapping kaguneAttackKey = new KeyMapping("key.tokyoghoulmod.kagune_attack_key", InputConstants.Type.MOUSE, GLFW.GLFW_MOUSE_BUTTON_2, TOKYOGHOUL_CATEGORY);
}
