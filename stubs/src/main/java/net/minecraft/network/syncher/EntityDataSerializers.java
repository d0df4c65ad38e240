// Plain stand-in for Minecraft: EntityDataSerializers, the least the mod's calls need.
package net.minecraft.network.syncher;

public class EntityDataSerializers {
}
