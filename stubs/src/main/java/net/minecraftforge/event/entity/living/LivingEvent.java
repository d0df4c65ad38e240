// Plain stand-in for Forge: LivingEvent, the least the mod's calls need.
package net.minecraftforge.event.entity.living;

public class LivingEvent {
}
