// Plain stand-in for Minecraft: ServerLevel, the least the mod's calls need.
package net.minecraft.server.level;

import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
}
