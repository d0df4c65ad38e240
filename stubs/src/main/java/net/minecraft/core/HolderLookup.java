// Plain stand-in for Minecraft: HolderLookup, lookups of registry entries (the data run needs none of its own).
package net.minecraft.core;

public interface HolderLookup<T> {
    /** The lookups of every registry, as handed to data providers. */
    interface Provider {
    }
}
