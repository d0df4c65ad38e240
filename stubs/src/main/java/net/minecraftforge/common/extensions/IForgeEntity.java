// Plain stand-in for Forge: IForgeEntity, the least the mod's calls need.
package net.minecraftforge.common.extensions;

public interface IForgeEntity {
}
