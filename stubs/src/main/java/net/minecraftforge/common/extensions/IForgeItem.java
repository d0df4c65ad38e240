// Plain stand-in for Forge: IForgeItem, the least the mod's calls need.
package net.minecraftforge.common.extensions;

public interface IForgeItem {
}
