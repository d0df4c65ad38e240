// Plain stand-in for Minecraft: DamageTypeTags, the least the mod's calls need.
package net.minecraft.tags;

public class DamageTypeTags {
}
