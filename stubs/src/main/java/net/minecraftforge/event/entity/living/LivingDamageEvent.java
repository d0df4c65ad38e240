// Plain stand-in for Forge: LivingDamageEvent, the least the mod's calls need.
package net.minecraftforge.event.entity.living;

public class LivingDamageEvent {
}
