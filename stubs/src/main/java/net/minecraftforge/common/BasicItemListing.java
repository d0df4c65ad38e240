// Plain stand-in for Forge: BasicItemListing, the least the mod's calls need.
package net.minecraftforge.common;

public class BasicItemListing {
}
