// Plain stand-in for Minecraft: Player, the least the mod's calls need.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;

public class Player extends LivingEntity {
}
