// Plain stand-in for Forge: LivingFallEvent, the least the mod's calls need.
package net.minecraftforge.event.entity.living;

public class LivingFallEvent {
}
