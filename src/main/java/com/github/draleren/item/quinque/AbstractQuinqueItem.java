/*
 * Base for quinque weapons built on SwordItem. Subclasses set rcType and effect in their
 * constructors, and this class turns them into a tooltip line, a refusal for ghoul players and an
 * investigator effect on whoever holds the item. The per-tick hook checks effect first, so a
 * subclass that leaves it null never applies one.
 */
package com.github.draleren.item.quinque;

import com.github.draleren.effect.InvestigatorEffect;
import com.github.draleren.util.TokyoGhoulUtils;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AbstractQuinqueItem extends SwordItem {
    /**
     * Holds 0xff until a subclass constructor assigns its own value, for example 1 in DoujimaItem;
     * the tooltip passes whatever is stored here.
     */
    protected char rcType = 0xff;
    protected InvestigatorEffect effect;

    public AbstractQuinqueItem(Tier tier, int attackDamageModifier, float attackSpeedModifier, Item.Properties properties) {
        super(tier, attackDamageModifier, attackSpeedModifier, properties);
    }

    @Override
    public void m_7373_(@NotNull ItemStack stack, @Nullable Level level, @NotNull List<Component> tooltipComponents,
            @NotNull TooltipFlag isAdvanced) {
        // The parent's lines come first, so the RC type line ends up last; subclasses that add
        // text before calling this put it above both.
        super.m_7373_(stack, level, tooltipComponents, isAdvanced);
        tooltipComponents.add(TokyoGhoulUtils.getRcTypeToolTip(rcType));
    }

    @Override
    public @NotNull InteractionResultHolder<ItemStack> m_7203_(@NotNull Level level, @NotNull Player player,
            @NotNull InteractionHand usedHand) {
        // Players with a ghoul effect can't use a quinque
        if (!level.f_46443_ && TokyoGhoulUtils.hasGhoulEffect(player))
            return InteractionResultHolder.m_19100_(player.m_21120_(usedHand));

        // This is reached when f_46443_ is true or the player has no ghoul effect.
        return super.m_7203_(level, player, usedHand);
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, @NotNull Entity entity, int slotId, boolean isSelected) {
        super.m_6883_(stack, level, entity, slotId, isSelected);

        if (!level.f_46443_ && entity instanceof LivingEntity living) {
            // Items are compared by identity, so any stack of this item returned by m_21205_() or
            // m_21206_() triggers the effect, not only this particular stack.
            if (effect != null && (living.m_21205_().m_41720_() == stack.m_41720_()
                    || living.m_21206_().m_41720_() == stack.m_41720_()))
                TokyoGhoulUtils.addInvestigatorEffect(living, effect);
        }
    }
}
