/*
 * Holds its own VillagerData slot for villager ghouls, with the same default, accessors and NBT
 * round-trip under "VillagerData" as AbstractVillagerGhoulEntity. It also offers a static
 * attribute builder. It has no spawn-time type change, sound or level overrides of its own.
 */
package com.github.draleren.entity.ghoul.villager;

import com.github.draleren.entity.ghoul.AbstractGhoulEntity;
import com.mojang.logging.LogUtils;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.Dynamic;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerData;
import net.minecraft.world.entity.npc.VillagerDataHolder;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerType;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;

public abstract class VillagerGhoulEntity extends AbstractGhoulEntity implements VillagerDataHolder {
    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Registered against VillagerGhoulEntity.class, so it is separate from the accessor in
     * AbstractVillagerGhoulEntity even though both carry VillagerData.
     */
    private static final EntityDataAccessor<VillagerData> DATA_VILLAGER_DATA = SynchedEntityData.m_135353_(VillagerGhoulEntity.class, EntityDataSerializers.f_135043_);

    public VillagerGhoulEntity(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Default of type f_35821_, profession f_35596_ and level 1. This is what m_7141_ returns
        // until m_34375_ or m_7378_ replaces it.
        this.f_19804_.m_135372_(DATA_VILLAGER_DATA, new VillagerData(VillagerType.f_35821_, VillagerProfession.f_35596_, 1));
    }

    public @NotNull VillagerData m_7141_() {
        return this.f_19804_.m_135370_(DATA_VILLAGER_DATA);
    }

    public void m_34375_(@NotNull VillagerData pData) {
        this.f_19804_.m_135381_(DATA_VILLAGER_DATA, pData);
    }

    @Override
    public void m_7380_(@NotNull CompoundTag pCompound) {
        super.m_7380_(pCompound);
        // Encoding errors are logged; if neither a result nor a partial result comes back, the tag
        // gets no "VillagerData" entry.
        VillagerData.f_35550_.encodeStart(NbtOps.f_128958_, this.m_7141_()).resultOrPartial(LOGGER::error).ifPresent((tag) -> {
            pCompound.m_128365_("VillagerData", tag);
        });
    }

    @Override
    public void m_7378_(@NotNull CompoundTag pCompound) {
        super.m_7378_(pCompound);
        // With no entry of type 10 under the key, the default set in m_8097_ stays in place.
        if (pCompound.m_128425_("VillagerData", 10)) {
            DataResult<VillagerData> dataresult = VillagerData.f_35550_.parse(new Dynamic<>(NbtOps.f_128958_, pCompound.m_128423_("VillagerData")));
            dataresult.resultOrPartial(LOGGER::error).ifPresent(this::m_34375_);
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from the builder that Villager.m_35503_() returns and sets Attributes.f_22281_ to
        // 3.0 on it. Callers get the builder back, not a finished supplier.
        return Villager.m_35503_().m_22268_(Attributes.f_22281_, 3.0D);
    }
}
