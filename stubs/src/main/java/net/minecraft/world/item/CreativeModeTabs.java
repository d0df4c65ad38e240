// Plain stand-in for Minecraft: CreativeModeTabs, the least the mod's calls need.
package net.minecraft.world.item;

public class CreativeModeTabs {
}
