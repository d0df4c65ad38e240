// Plain stand-in for Forge: LivingDropsEvent, the least the mod's calls need.
package net.minecraftforge.event.entity.living;

public class LivingDropsEvent {
}
