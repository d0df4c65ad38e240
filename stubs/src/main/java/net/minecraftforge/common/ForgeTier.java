// Plain stand-in for Forge: ForgeTier, the least the mod's calls need.
package net.minecraftforge.common;

public class ForgeTier {
}
