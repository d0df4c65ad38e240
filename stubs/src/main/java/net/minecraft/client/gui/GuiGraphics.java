// Plain stand-in for Minecraft: GuiGraphics, the least the mod's calls need.
package net.minecraft.client.gui;

public class GuiGraphics {
}
