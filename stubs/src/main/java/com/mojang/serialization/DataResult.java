// Plain stand-in for Mojang's libraries: DataResult, the least the mod's calls need.
package com.mojang.serialization;

public class DataResult<R> {
}
