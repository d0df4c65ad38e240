// Plain stand-in for Minecraft: Options, the least the mod's calls need.
package net.minecraft.client;

/** The client settings the mod reads, and the registered key mappings. */
public class Options {
    /** hideGui */
    public boolean f_92062_;
    /** keyMappings */
    public KeyMapping[] f_92059_ = new KeyMapping[0];
}
