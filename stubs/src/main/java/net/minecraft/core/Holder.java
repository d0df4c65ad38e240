// Plain stand-in for Minecraft: Holder, a reference to a registry value.
package net.minecraft.core;

public interface Holder<T> {
    /** value */
    T m_203334_();

    /** A holder of a value already known. */
    record Direct<T>(T value) implements Holder<T> {
        @Override
        public T m_203334_() {
            return value;
        }
    }
}
