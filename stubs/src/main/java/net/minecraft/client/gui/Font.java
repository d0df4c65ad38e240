// Plain stand-in for Minecraft: Font, the least the mod's calls need.
package net.minecraft.client.gui;

/**
 * The text renderer. The stand-in has no glyph images, so every character advances a fixed
 * 6 pixels (the common advance of the default font).
 */
public class Font {
    /** lineHeight */
    public final int f_92710_ = 9;

    /** width */
    public int m_92895_(String text) {
        return text.codePointCount(0, text.length()) * 6;
    }
}
