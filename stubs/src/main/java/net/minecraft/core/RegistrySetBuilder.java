// Plain stand-in for Minecraft: RegistrySetBuilder, registry bootstraps run to build data-driven entries.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceKey;

public class RegistrySetBuilder {
    private final Map<ResourceKey<? extends Registry<?>>, RegistryBootstrap<?>> bootstraps = new LinkedHashMap<>();

    /** add */
    public <T> RegistrySetBuilder m_254916_(ResourceKey<? extends Registry<T>> registry, RegistryBootstrap<T> bootstrap) {
        bootstraps.put(registry, bootstrap);
        return this;
    }

    /** Runs every bootstrap: per registry, its entries by key in registration order (a key twice is an error). */
    public Map<ResourceKey<? extends Registry<?>>, Map<ResourceKey<?>, Object>> build() {
        Map<ResourceKey<? extends Registry<?>>, Map<ResourceKey<?>, Object>> out = new LinkedHashMap<>();
        bootstraps.forEach((registry, bootstrap) -> out.put(registry, run(bootstrap)));
        return out;
    }

    private static <T> Map<ResourceKey<?>, Object> run(RegistryBootstrap<T> bootstrap) {
        Map<ResourceKey<?>, Object> entries = new LinkedHashMap<>();
        bootstrap.m_254882_((key, value) -> {
            if (entries.putIfAbsent(key, value) != null) {
                throw new IllegalStateException("Duplicate registration for " + key);
            }
            return new Holder.Direct<>(value);
        });
        return entries;
    }

    @FunctionalInterface
    public interface RegistryBootstrap<T> {
        /** run */
        void m_254882_(net.minecraft.data.worldgen.BootstapContext<T> context);
    }
}
