// Plain stand-in for Minecraft: GoalSelector, the least the mod's calls need.
package net.minecraft.world.entity.ai.goal;

public class GoalSelector {
}
