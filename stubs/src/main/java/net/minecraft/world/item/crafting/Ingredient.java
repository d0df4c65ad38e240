// Plain stand-in for Minecraft: Ingredient, the least the mod's calls need.
package net.minecraft.world.item.crafting;

public class Ingredient {
}
