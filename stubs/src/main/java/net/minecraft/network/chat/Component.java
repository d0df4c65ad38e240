// Plain stand-in for Minecraft: Component, the least the mod's calls need.
package net.minecraft.network.chat;

public class Component {
}
