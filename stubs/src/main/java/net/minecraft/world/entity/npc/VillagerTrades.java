// Plain stand-in for Minecraft: VillagerTrades, the least the mod's calls need (its ItemListing).
package net.minecraft.world.entity.npc;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.trading.MerchantOffer;

public class VillagerTrades {
    /** A trade a merchant can be given. */
    public interface ItemListing {
        /** getOffer: the offer for this trader, or null for none */
        MerchantOffer m_213663_(Entity trader, RandomSource random);
    }
}
