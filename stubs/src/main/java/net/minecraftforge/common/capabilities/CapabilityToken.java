// Plain stand-in for Forge: CapabilityToken, the least the mod's calls need.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Subclassed anonymously (new CapabilityToken<IFoo>() {}) so its type argument can be read. */
public abstract class CapabilityToken<T> {
    protected final String getType() {
        Type sup = getClass().getGenericSuperclass();
        if (!(sup instanceof ParameterizedType p)) {
            throw new IllegalStateException("CapabilityToken must be subclassed with a type argument");
        }
        Type arg = p.getActualTypeArguments()[0];
        return arg instanceof Class<?> c ? c.getName() : arg.getTypeName();
    }
}
