// Plain stand-in for Minecraft: DataGenerator, the least the mod's calls need.
package net.minecraft.data;

public class DataGenerator {
}
