// Plain stand-in for Minecraft: IronGolem, the least the mod's calls need.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.PathfinderMob;

public class IronGolem extends PathfinderMob {
}
