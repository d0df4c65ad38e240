// Plain stand-in for Forge: NamedGuiOverlay, the least the mod's calls need.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.resources.ResourceLocation;

/** One HUD overlay, by id. */
public record NamedGuiOverlay(ResourceLocation id) {
}
