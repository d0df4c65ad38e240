// Plain stand-in for Minecraft: BootstapContext, where a registry bootstrap puts its entries.
package net.minecraft.data.worldgen;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;

public interface BootstapContext<T> {
    /** register */
    Holder<T> m_255272_(ResourceKey<T> key, T value);
}
