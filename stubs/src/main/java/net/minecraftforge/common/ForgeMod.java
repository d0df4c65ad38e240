// Plain stand-in for Forge: ForgeMod, the least the mod's calls need.
package net.minecraftforge.common;

public class ForgeMod {
}
