// Plain stand-in for Forge: LivingDeathEvent, the least the mod's calls need.
package net.minecraftforge.event.entity.living;

public class LivingDeathEvent {
}
