// Plain stand-in for Forge: RegistryObject, a registry entry filled once its RegisterEvent has run.
package net.minecraftforge.registries;

import java.util.Optional;
import java.util.function.Supplier;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation name;
    private final ForgeRegistry<? super T> registry;

    RegistryObject(ResourceLocation name, ForgeRegistry<? super T> registry) {
        this.name = name;
        this.registry = registry;
    }

    /** create: the entry named name of the given registry (present once something registers it). */
    public static <T, U extends T> RegistryObject<U> create(ResourceLocation name, IForgeRegistry<T> registry) {
        return new RegistryObject<>(name, (ForgeRegistry<T>) registry);
    }

    /** The registered value; throws until the registry has it. */
    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        Object value = registry.getRaw(name);
        if (value == null) {
            throw new NullPointerException("Registry Object not present: " + name);
        }
        return (T) value;
    }

    public ResourceLocation getId() {
        return name;
    }

    public boolean isPresent() {
        return registry.getRaw(name) != null;
    }

    public Optional<Holder<T>> getHolder() {
        return isPresent() ? Optional.of(new Holder.Direct<>(get())) : Optional.empty();
    }

    @Override
    public String toString() {
        return "RegistryObject[" + name + "]";
    }
}
