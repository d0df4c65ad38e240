// Plain stand-in for Minecraft: ClientLevel, the least the mod's calls need.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
}
