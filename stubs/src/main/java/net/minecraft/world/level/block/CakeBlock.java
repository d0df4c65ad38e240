// Plain stand-in for Minecraft: CakeBlock, the least the mod's calls need.
package net.minecraft.world.level.block;

public class CakeBlock {
}
