// Plain stand-in for Minecraft: ArmorMaterial, the least the mod's calls need.
package net.minecraft.world.item;

public interface ArmorMaterial {
}
