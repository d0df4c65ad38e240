/*
 * Exposes investigator data as a Forge capability and carries it through NBT. getCapability hands
 * out the shared optional only for InvestigatorCapability.INSTANCE and an empty one for any other
 * capability, so callers must check for presence. serializeNBT and deserializeNBT round-trip one
 * exp value through the InvestigatorExp key.
 */
package com.github.draleren.capability.inv;

import javax.annotation.Nonnull;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

import org.jetbrains.annotations.Nullable;

/**
 * Each provider owns one InvestigatorData, and every lookup returns that same instance. Only exp
 * is saved; the level is derived from it.
 */
public class InvestigatorCapabilityProvider implements ICapabilitySerializable<CompoundTag> {
    private final InvestigatorData backend = new InvestigatorData();
    private final LazyOptional<IInvestigatorData> optional = LazyOptional.of(() -> backend);

    @Nonnull
    @Override
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
        // The side is never read, so every direction gets the same answer.
        return cap == InvestigatorCapability.INSTANCE ? optional.cast() : LazyOptional.empty();
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("InvestigatorExp", backend.getExp());
        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        backend.setExp(tag.m_128451_("InvestigatorExp"));
    }
}
