// Plain stand-in for Mojang's libraries: DynamicOps, builds and reads values of one format (maps, strings, numbers).
package com.mojang.serialization;

import java.util.Map;

public interface DynamicOps<T> {
    T createString(String value);

    T createInt(int value);

    /** A map value with the given entries, in order. */
    T createMap(Map<String, T> entries);

    DataResult<String> getStringValue(T input);

    DataResult<Number> getNumberValue(T input);

    /** The entry of a map value. */
    DataResult<T> get(T input, String key);
}
