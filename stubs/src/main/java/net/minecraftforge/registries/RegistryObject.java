// Plain stand-in for Forge: RegistryObject, the least the mod's calls need.
package net.minecraftforge.registries;

public class RegistryObject<T> {
}
