/*
 * Exposes RC data as a Forge capability and carries it through NBT. getCapability returns the
 * shared optional for RCCapability.INSTANCE, whatever the side, and an empty one otherwise.
 * serializeNBT writes the maximum, the current RC and the regen cooldown under three keys.
 * deserializeNBT reads them back in that same order and skips the maximum when its key is absent,
 * so the data keeps the maximum it already has.
 */
package com.github.draleren.capability.rc;

import javax.annotation.Nonnull;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

import org.jetbrains.annotations.Nullable;

/**
 * Each provider owns one RCData, and every lookup returns that same instance.
 */
public class RCCapabilityProvider implements ICapabilitySerializable<CompoundTag> {
    private final RCData backend = new RCData();
    private final LazyOptional<IRCData> optional = LazyOptional.of(() -> backend);

    @Nonnull
    @Override
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
        return cap == RCCapability.INSTANCE ? optional.cast() : LazyOptional.empty();
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("MaxRC", backend.getMaxRC());
        tag.m_128405_("RC", backend.getRC());
        tag.m_128405_("RegenCooldown", backend.getCooldown());
        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        // The maximum is loaded first, because setRC clamps to it.
        if (tag.m_128441_("MaxRC")) backend.setMaxRC(tag.m_128451_("MaxRC"));
        backend.setRC(tag.m_128451_("RC"));
        backend.setCooldown(tag.m_128451_("RegenCooldown"));
    }
}
