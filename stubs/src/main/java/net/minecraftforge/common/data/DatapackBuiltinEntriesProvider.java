// Plain stand-in for Forge: DatapackBuiltinEntriesProvider, the least the mod's calls need.
package net.minecraftforge.common.data;

public class DatapackBuiltinEntriesProvider {
}
