// Plain stand-in for Forge: LivingAttackEvent, the least the mod's calls need.
package net.minecraftforge.event.entity.living;

public class LivingAttackEvent {
}
