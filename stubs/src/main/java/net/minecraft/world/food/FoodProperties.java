// Plain stand-in for Minecraft: FoodProperties, the least the mod's calls need.
package net.minecraft.world.food;

public class FoodProperties {
}
