// Plain stand-in for Mojang's libraries: Dynamic, the least the mod's calls need.
package com.mojang.serialization;

public class Dynamic<T> {
}
