// Plain stand-in for Forge: ForgeSpawnEggItem, the least the mod's calls need.
package net.minecraftforge.common;

public class ForgeSpawnEggItem {
}
