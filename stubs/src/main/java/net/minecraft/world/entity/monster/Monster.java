// Plain stand-in for Minecraft: Monster, the least the mod's calls need.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.PathfinderMob;

public class Monster extends PathfinderMob {
}
