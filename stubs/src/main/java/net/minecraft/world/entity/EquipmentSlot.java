// Plain stand-in for Minecraft: EquipmentSlot, the least the mod's calls need.
package net.minecraft.world.entity;

public enum EquipmentSlot {
}
