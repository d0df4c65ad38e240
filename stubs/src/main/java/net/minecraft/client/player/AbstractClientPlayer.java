// Plain stand-in for Minecraft: AbstractClientPlayer, the least the mod's calls need.
package net.minecraft.client.player;

import net.minecraft.world.entity.player.Player;

public class AbstractClientPlayer extends Player {
}
