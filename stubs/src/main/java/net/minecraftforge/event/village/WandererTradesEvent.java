// Plain stand-in for Forge: WandererTradesEvent, the least the mod's calls need.
package net.minecraftforge.event.village;

public class WandererTradesEvent {
}
