// Plain stand-in for Mojang's libraries: Window, the least the mod's calls need.
package com.mojang.blaze3d.platform;

/** The game window: its size in pixels and the GUI scale. */
public class Window {
    private int width;
    private int height;
    private double guiScale;
    private int guiScaledWidth;
    private int guiScaledHeight;

    public Window(int width, int height, double guiScale) {
        this.width = width;
        this.height = height;
        setGuiScale(guiScale);
    }

    /** setGuiScale: the scaled size rounds up, as the game does. */
    public void setGuiScale(double scale) {
        guiScale = scale;
        guiScaledWidth = (int) Math.ceil(width / scale);
        guiScaledHeight = (int) Math.ceil(height / scale);
    }

    /** getGuiScaledWidth */
    public int m_85445_() {
        return guiScaledWidth;
    }

    /** getGuiScaledHeight */
    public int m_85446_() {
        return guiScaledHeight;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public double getGuiScale() {
        return guiScale;
    }
}
