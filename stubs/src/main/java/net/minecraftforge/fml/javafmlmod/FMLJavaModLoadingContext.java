// Plain stand-in for Forge: FMLJavaModLoadingContext, the least the mod's calls need.
package net.minecraftforge.fml.javafmlmod;

public class FMLJavaModLoadingContext {
}
