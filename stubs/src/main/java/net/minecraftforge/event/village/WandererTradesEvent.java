// Plain stand-in for Forge: WandererTradesEvent, the least the mod's calls need.
package net.minecraftforge.event.village;

import java.util.List;

import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraftforge.eventbus.api.Event;

/** Posted once at load with the wandering trader's (generic) trade list; listeners add to it. */
public class WandererTradesEvent extends Event {
    private final List<VillagerTrades.ItemListing> generic;

    public WandererTradesEvent(List<VillagerTrades.ItemListing> generic) {
        this.generic = generic;
    }

    public List<VillagerTrades.ItemListing> getGenericTrades() {
        return generic;
    }
}
