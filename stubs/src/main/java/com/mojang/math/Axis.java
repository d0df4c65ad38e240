// Plain stand-in for Mojang's libraries: Axis, the least the mod's calls need.
package com.mojang.math;

public interface Axis {
}
