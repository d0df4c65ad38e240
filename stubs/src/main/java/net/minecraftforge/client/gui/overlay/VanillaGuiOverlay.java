// Plain stand-in for Forge: VanillaGuiOverlay, the least the mod's calls need.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.resources.ResourceLocation;

/** The game's HUD overlays the stand-in's HUD posts events for, in drawing order. */
public enum VanillaGuiOverlay {
    HOTBAR("hotbar"),
    PLAYER_HEALTH("player_health"),
    FOOD_LEVEL("food_level"),
    EXPERIENCE_BAR("experience_bar");

    private final NamedGuiOverlay overlay;

    VanillaGuiOverlay(String id) {
        overlay = new NamedGuiOverlay(ResourceLocation.fromNamespaceAndPath("minecraft", id));
    }

    public ResourceLocation id() {
        return overlay.id();
    }

    public NamedGuiOverlay type() {
        return overlay;
    }
}
