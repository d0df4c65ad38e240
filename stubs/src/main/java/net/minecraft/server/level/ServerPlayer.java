// Plain stand-in for Minecraft: ServerPlayer, the least the mod's calls need.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
}
