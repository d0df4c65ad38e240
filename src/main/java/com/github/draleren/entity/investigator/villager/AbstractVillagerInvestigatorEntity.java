/*
 * Gives an investigator a villager look by keeping a VillagerData value in f_19804_ under
 * DATA_VILLAGER_DATA, read through m_7141_ and replaced through m_34375_. m_8097_ sets the
 * starting value, m_7380_ and m_7378_ move it to and from the "VillagerData" NBT key with the
 * VillagerData.f_35550_ codec, and m_6518_ changes its villager type for some spawn reasons. The
 * class also fixes three villager sounds and picks a random level.
 */
package com.github.draleren.entity.investigator.villager;

import com.github.draleren.entity.investigator.AbstractInvestigatorEntity;
import com.mojang.logging.LogUtils;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.Dynamic;

import java.util.Random;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.VillagerData;
import net.minecraft.world.entity.npc.VillagerDataHolder;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;

public abstract class AbstractVillagerInvestigatorEntity extends AbstractInvestigatorEntity implements VillagerDataHolder {
    @Override
    protected int getLevel() {
        return new Random().nextInt(5);
    }

    /**
     * Static, so every instance uses the one accessor registered for this class; m_8097_, m_7141_
     * and m_34375_ all use it as the key into f_19804_.
     */
    private static final EntityDataAccessor<VillagerData> DATA_VILLAGER_DATA =
            SynchedEntityData.m_135353_(AbstractVillagerInvestigatorEntity.class, EntityDataSerializers.f_135043_);
    private static final Logger LOGGER = LogUtils.getLogger();

    public AbstractVillagerInvestigatorEntity(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        dodgeRate = 0.3f;
        dodgeInterval = 3;
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // The default is added after the parent's entries; until this runs, m_7141_ and m_34375_
        // have no value to read or replace.
        f_19804_.m_135372_(DATA_VILLAGER_DATA, new VillagerData(VillagerType.f_35821_, VillagerProfession.f_35596_, 1));
    }

    @Override
    public @NotNull VillagerData m_7141_() {
        return this.f_19804_.m_135370_(DATA_VILLAGER_DATA);
    }

    @Override
    public void m_34375_(@NotNull VillagerData pData) {
        f_19804_.m_135381_(DATA_VILLAGER_DATA,pData);
    }

    @Override
    public void m_7380_(@NotNull CompoundTag pCompound) {
        super.m_7380_(pCompound);
        // If encoding fails, resultOrPartial logs the error and still writes any partial result;
        // if there is no result at all, the key is left out.
        VillagerData.f_35550_
                .encodeStart(NbtOps.f_128958_, this.m_7141_())
                .resultOrPartial(LOGGER::error)
                .ifPresent(tag -> pCompound.m_128365_("VillagerData", tag));
    }

    @Override
    public void m_7378_(@NotNull CompoundTag pCompound) {
        super.m_7378_(pCompound);
        // Only a compound tag (NBT type 10) under "VillagerData" is parsed; if the key is missing
        // or of another type, the current value stays.
        if (pCompound.m_128425_("VillagerData", 10)) {
            DataResult<VillagerData> dataResult = VillagerData.f_35550_.parse(
                    new Dynamic<>(NbtOps.f_128958_, pCompound.m_128423_("VillagerData")));
            dataResult
                    .resultOrPartial(LOGGER::error)
                    .ifPresent(this::m_34375_);
        }
    }

    @Override
    protected SoundEvent m_7515_() {
        return SoundEvents.f_12503_;
    }

    @Override
    protected @NotNull SoundEvent m_7975_(@NotNull DamageSource pDamageSource) {
        return SoundEvents.f_12506_;
    }

    @Override
    protected @NotNull SoundEvent m_5592_() {
        return SoundEvents.f_12505_;
    }

    public SpawnGroupData m_6518_(@NotNull ServerLevelAccessor pLevel, @NotNull DifficultyInstance pDifficulty
            , MobSpawnType pReason, @Nullable SpawnGroupData pSpawnData, @Nullable CompoundTag pDataTag) {
        // For these six reasons the type comes from VillagerType.m_204073_ of what the level
        // reports at m_20183_(); for any other reason the stored type stays. The parent's handling
        // runs in every case and gives the return value.
        if (pReason == MobSpawnType.NATURAL
                || pReason == MobSpawnType.CHUNK_GENERATION || pReason == MobSpawnType.COMMAND
                || pReason == MobSpawnType.SPAWN_EGG || pReason == MobSpawnType.SPAWNER
                || pReason == MobSpawnType.DISPENSER) {
            this.m_34375_(this.m_7141_().m_35567_(VillagerType.m_204073_(pLevel.m_204166_(this.m_20183_()))));
        }
        return super.m_6518_(pLevel, pDifficulty, pReason, pSpawnData, pDataTag);
    }
}
