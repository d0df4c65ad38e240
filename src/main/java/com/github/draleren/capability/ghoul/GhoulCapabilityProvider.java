/*
 * Gives each holder one GhoulData, exposed only for GhoulCapability.INSTANCE and empty for any
 * other capability. It saves that data to a compound tag as the experience under GhoulExp and the
 * state's enum name under GhoulState, and reads it back from the same keys.
 */
package com.github.draleren.capability.ghoul;

import javax.annotation.Nonnull;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

import org.jetbrains.annotations.Nullable;

public class GhoulCapabilityProvider implements ICapabilitySerializable<CompoundTag> {
    private final GhoulData backend = new GhoulData();
    /**
     * One shared LazyOptional, so every lookup reaches the same backend instance.
     */
    private final LazyOptional<IGhoulData> optional = LazyOptional.of(() -> backend);

    @Nonnull
    @Override
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
        return cap == GhoulCapability.INSTANCE ? optional.cast() : LazyOptional.empty();
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("GhoulExp", backend.getExp());
        tag.m_128359_("GhoulState", backend.getCurrentState().name());
        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        backend.setExp(tag.m_128451_("GhoulExp"));
        // Without this key the state stays as it was, INACTIVE for a fresh GhoulData; an unknown
        // name makes valueOf throw IllegalArgumentException.
        if (tag.m_128441_("GhoulState")) {
            backend.setCurrentState(GhoulState.valueOf(tag.m_128461_("GhoulState")));
        }
    }
}
