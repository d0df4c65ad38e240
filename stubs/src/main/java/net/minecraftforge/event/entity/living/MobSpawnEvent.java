// Plain stand-in for Forge: MobSpawnEvent, the least the mod's calls need.
package net.minecraftforge.event.entity.living;

public class MobSpawnEvent {
}
