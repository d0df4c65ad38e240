/*
 * Serializes one ActionData to and from a CompoundTag and exposes it through a LazyOptional only
 * when asked for ActionCapability.INSTANCE. serializeNBT writes the current action by enum name,
 * the busy flag, "Cooldowns" and "MaxCooldowns" subtags keyed by each CooldownType name, and the
 * two jump counts; deserializeNBT reads the same keys back into the same backend.
 */
package com.github.draleren.capability.action;

import javax.annotation.Nonnull;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

import org.jetbrains.annotations.Nullable;

public class ActionCapabilityProvider implements ICapabilitySerializable<CompoundTag> {
    private final ActionData backend = new ActionData();
    /**
     * The LazyOptional hands out this provider's backend instance, so the state callers change
     * through getCapability is the state that gets saved.
     */
    private final LazyOptional<IActionData> optional = LazyOptional.of(() -> backend);

    @Override
    public @Nonnull <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
        // Identity comparison with the single capability handle; any other capability gets an
        // empty optional.
        return cap == ActionCapability.INSTANCE ? optional.cast() : LazyOptional.empty();
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("Action", backend.getCurrentAction().name());
        tag.m_128379_("Busy", backend.isBusy());

        CompoundTag cdTag = new CompoundTag();
        for (CooldownType type : CooldownType.values()) {
            cdTag.m_128405_(type.name(), backend.getCooldown(type));
        }
        tag.m_128365_("Cooldowns", cdTag);

        CompoundTag mcdTag = new CompoundTag();
        for (CooldownType type : CooldownType.values()) {
            mcdTag.m_128405_(type.name(), backend.getMaxCooldown(type));
        }
        tag.m_128365_("MaxCooldowns", mcdTag);
        tag.m_128405_("RemainJump", backend.getRemainJump());
        tag.m_128405_("MaxJump", backend.getMaxJump());

        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        // valueOf throws IllegalArgumentException if the stored name matches no GhoulAction
        // constant.
        if (tag.m_128441_("Action")) backend.setCurrentAction(GhoulAction.valueOf(tag.m_128461_("Action")));
        backend.setBusy(tag.m_128471_("Busy"));

        if (tag.m_128441_("Cooldowns")) {
            CompoundTag cdTag = tag.m_128469_("Cooldowns");
            for (CooldownType type : CooldownType.values()) {
                backend.setCooldown(type, cdTag.m_128451_(type.name()));
            }
        }
        if (tag.m_128441_("MaxCooldowns")) {
            CompoundTag cdTag = tag.m_128469_("MaxCooldowns");
            for (CooldownType type : CooldownType.values()) {
                backend.setMaxCooldown(type, cdTag.m_128451_(type.name()));
            }
        }
        // Unlike "Action", "Cooldowns" and "MaxCooldowns", the jump keys and "Busy" are read
        // without a presence check.
        backend.setRemainJump(tag.m_128451_("RemainJump"));
        backend.setMaxJump(tag.m_128451_("MaxJump"));
    }
}
