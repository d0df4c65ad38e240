// Plain stand-in for Mojang's libraries: Lighting, the least the mod's calls need.
package com.mojang.blaze3d.platform;

/** The shader light setup; the stand-in keeps only which setup is current. */
public class Lighting {
    /** Host-readable: the last setup chosen ("flat_items", "3d_items", "level"). */
    public static String current = "level";

    /** setupForFlatItems */
    public static void m_84930_() {
        current = "flat_items";
    }

    /** setupFor3DItems */
    public static void m_84931_() {
        current = "3d_items";
    }

    /** setupLevel (host: before the level is drawn) */
    public static void setupLevel() {
        current = "level";
    }
}
