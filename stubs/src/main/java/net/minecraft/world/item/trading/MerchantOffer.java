// Plain stand-in for Minecraft: MerchantOffer, one trade a merchant offers.
package net.minecraft.world.item.trading;

import net.minecraft.world.item.ItemStack;

public class MerchantOffer {
    private final ItemStack baseCostA;
    private final ItemStack costB;
    private final ItemStack result;
    /**
     * This stub only stores the limit for toString, whereas Minecraft's offer also counts uses
     * against it.
     */
    private final int maxUses;
    private final int xp;
    private final float priceMultiplier;

    public MerchantOffer(ItemStack baseCostA, ItemStack costB, ItemStack result, int maxUses, int xp, float priceMultiplier) {
        this.baseCostA = baseCostA;
        this.costB = costB;
        this.result = result;
        this.maxUses = maxUses;
        this.xp = xp;
        this.priceMultiplier = priceMultiplier;
    }

    @Override
    public String toString() {
        return baseCostA + (costB.m_41619_() ? "" : " + " + costB) + " -> " + result + " (max " + maxUses + ", xp " + xp + ", price x" + priceMultiplier + ")";
    }
}
