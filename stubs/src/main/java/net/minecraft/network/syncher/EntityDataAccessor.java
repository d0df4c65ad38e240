// Plain stand-in for Minecraft: EntityDataAccessor, the least the mod's calls need.
package net.minecraft.network.syncher;

public class EntityDataAccessor<T> {
}
