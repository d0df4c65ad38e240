// Plain stand-in for Forge: LivingEntityUseItemEvent, the least the mod's calls need.
package net.minecraftforge.event.entity.living;

public class LivingEntityUseItemEvent {
}
