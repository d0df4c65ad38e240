// Plain stand-in for Minecraft: CriteriaTriggers, the least the mod's calls need.
package net.minecraft.advancements;

public class CriteriaTriggers {
}
