// Plain stand-in for Minecraft: EntityDataSerializer, how one kind of synched value is copied to the other side.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
    /** copy: a value the other side may keep (immutable values are shared). */
    T m_7020_(T value);

    /** createAccessor */
    default EntityDataAccessor<T> m_135021_(int id) {
        return new EntityDataAccessor<>(id, this);
    }
}
