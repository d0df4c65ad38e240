// Plain stand-in for Forge: LivingHealEvent, the least the mod's calls need.
package net.minecraftforge.event.entity.living;

public class LivingHealEvent {
}
