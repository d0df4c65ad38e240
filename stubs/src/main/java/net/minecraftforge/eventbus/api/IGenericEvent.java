// Plain stand-in for Forge: IGenericEvent, an event dispatched by its generic type.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Type;

public interface IGenericEvent<T> {
    Type getGenericType();
}
