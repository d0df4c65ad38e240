// Plain stand-in for Minecraft: Animal, the least the mod's calls need.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.AgeableMob;

public class Animal extends AgeableMob {
}
