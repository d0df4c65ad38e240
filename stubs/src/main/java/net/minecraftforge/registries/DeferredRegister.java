// Plain stand-in for Forge: DeferredRegister, the least the mod's calls need.
package net.minecraftforge.registries;

public class DeferredRegister<T> {
}
