// Plain stand-in for Minecraft: LookAtPlayerGoal, the least the mod's calls need.
package net.minecraft.world.entity.ai.goal;

public class LookAtPlayerGoal {
}
