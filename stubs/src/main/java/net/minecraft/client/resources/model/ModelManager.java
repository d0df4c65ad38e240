// Plain stand-in for Minecraft: ModelManager, the least the mod's calls need.
package net.minecraft.client.resources.model;

public class ModelManager {
}
