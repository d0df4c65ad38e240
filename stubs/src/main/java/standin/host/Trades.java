// The stand-in's host: the wandering trader's trades, collected through Forge's WandererTradesEvent when the server starts.
package standin.host;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.village.WandererTradesEvent;

final class Trades {
    /** The generic trades wandering traders choose from (the game has none of its own here). */
    static final List<VillagerTrades.ItemListing> WANDERER = new ArrayList<>();

    private Trades() {
    }

    static void load(Host host) {
        WANDERER.clear();
        MinecraftForge.EVENT_BUS.post(new WandererTradesEvent(WANDERER));
        List<String> offers = new ArrayList<>();
        for (VillagerTrades.ItemListing listing : WANDERER) {
            MerchantOffer offer = listing.m_213663_(null, host.level.m_213780_());
            offers.add(String.valueOf(offer));
        }
        host.out.println("[trades] wandering trader: " + offers.size() + " trades" + (offers.isEmpty() ? "" : ": " + String.join(", ", offers)));
    }
}
