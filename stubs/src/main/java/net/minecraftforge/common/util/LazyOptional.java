// Plain stand-in for Forge: LazyOptional, the least the mod's calls need.
package net.minecraftforge.common.util;

public class LazyOptional<T> {
}
