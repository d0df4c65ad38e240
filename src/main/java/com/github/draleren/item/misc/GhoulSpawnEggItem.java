/*
 * Spawn egg item that carries an RC type and a rate string alongside the entity supplier and
 * colours given to ForgeSpawnEggItem. Both values are fixed in the constructor and only read when
 * the tooltip is built. There they become two extra lines placed ahead of whatever the parent
 * adds.
 */
package com.github.draleren.item.misc;

import com.github.draleren.util.TokyoGhoulUtils;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeSpawnEggItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GhoulSpawnEggItem extends ForgeSpawnEggItem {
    /**
     * Both defaults are overwritten by the only constructor, so every instance shows the values
     * its caller passed.
     */
    private int rcType = 0xff;
    private String rate = "";

    public GhoulSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor,
            int highlightColor, Item.Properties props, String rate,int rcType) {
        super(type, backgroundColor, highlightColor, props);
        this.rate = rate;
        this.rcType = rcType;
    }

    @Override
    public void m_7373_(@NotNull ItemStack stack, @Nullable Level level, List<Component> tooltipComponents,
            TooltipFlag isAdvanced) {
        tooltipComponents.add(TokyoGhoulUtils.getRcTypeToolTip(rcType));
        // The key is the rate appended to a fixed prefix; for example, rate "s" gives
        // text.tokyoghoulmod.rate_s, shown in GRAY.
        tooltipComponents.add(Component.m_237115_("text.tokyoghoulmod.rate_" + rate).m_130940_(ChatFormatting.GRAY));
        super.m_7373_(stack, level, tooltipComponents, isAdvanced);
    }
}
