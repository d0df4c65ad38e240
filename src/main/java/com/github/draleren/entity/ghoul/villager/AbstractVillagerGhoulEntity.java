/*
 * Gives villager-style ghouls a VillagerData value held in a synced data slot, saved to and
 * restored from entity NBT under the "VillagerData" key, plus fixed sounds and a random level.
 * m_8097_ puts a default into the slot, and m_7141_ and m_34375_ read and replace it. m_7380_ and
 * m_7378_ round-trip the value through the VillagerData codec. m_6518_ rewrites its type at spawn
 * for six spawn reasons and then defers to the superclass.
 */
package com.github.draleren.entity.ghoul.villager;

import com.github.draleren.entity.ghoul.AbstractGhoulEntity;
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

public abstract class AbstractVillagerGhoulEntity extends AbstractGhoulEntity implements VillagerDataHolder {
    @Override
    protected int getLevel() {
        // Draws a new value from 0 to 4 inclusive on every call and stores nothing, so two calls
        // on the same entity can return different numbers.
        return new Random().nextInt(5);
    }

    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Static accessor registered for this class with serializer f_135043_. It is the one slot that
     * m_8097_, m_7141_ and m_34375_ touch, and through them the save, load and spawn code.
     */
    private static final EntityDataAccessor<VillagerData> DATA_VILLAGER_DATA = SynchedEntityData.m_135353_(AbstractVillagerGhoulEntity.class, EntityDataSerializers.f_135043_);

    public AbstractVillagerGhoulEntity(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Each entity starts with type f_35821_, profession f_35596_ and level 1. m_7378_ and
        // m_6518_ both write through m_34375_, so this default is what remains when no saved entry
        // exists and the spawn reason is not one of the six listed.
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
        // resultOrPartial sends any encoding error to LOGGER and still yields a partial result if
        // there is one; when nothing at all comes back, the "VillagerData" key is simply not
        // written.
        VillagerData.f_35550_.encodeStart(NbtOps.f_128958_, this.m_7141_()).resultOrPartial(LOGGER::error).ifPresent((tag) -> {
            pCompound.m_128365_("VillagerData", tag);
        });
    }

    @Override
    public void m_7378_(@NotNull CompoundTag pCompound) {
        super.m_7378_(pCompound);
        // When the key is absent or not of type 10, nothing is parsed and the value already in the
        // slot stays.
        if (pCompound.m_128425_("VillagerData", 10)) {
            DataResult<VillagerData> dataresult = VillagerData.f_35550_.parse(new Dynamic<>(NbtOps.f_128958_, pCompound.m_128423_("VillagerData")));
            // A failed parse is logged and only a partial result, if any, is applied. Going
            // through m_34375_ means the synced slot itself is updated.
            dataresult.resultOrPartial(LOGGER::error).ifPresent(this::m_34375_);
        }
    }

    /**
     * These three sound methods ignore entity state and the damage source, and each always returns
     * the same SoundEvents constant.
     */
    protected SoundEvent m_7515_() {
        return SoundEvents.f_12503_;
    }

    protected @NotNull SoundEvent m_7975_(@NotNull DamageSource pDamageSource) {
        return SoundEvents.f_12506_;
    }

    protected @NotNull SoundEvent m_5592_() {
        return SoundEvents.f_12505_;
    }

    @Override
    public SpawnGroupData m_6518_(@NotNull ServerLevelAccessor pLevel, @NotNull DifficultyInstance pDifficulty, MobSpawnType pReason, @Nullable SpawnGroupData pSpawnData, @Nullable CompoundTag pDataTag) {
        // Match the villager type to the biome the ghoul spawns in
        if (pReason == MobSpawnType.NATURAL || pReason == MobSpawnType.CHUNK_GENERATION || pReason == MobSpawnType.COMMAND || pReason == MobSpawnType.SPAWN_EGG || pReason == MobSpawnType.SPAWNER || pReason == MobSpawnType.DISPENSER) {
            // The type comes from VillagerType.m_204073_ applied to what pLevel.m_204166_ returns
            // for the position m_20183_. For any reason outside these six, the slot keeps its
            // current value.
            this.m_34375_(this.m_7141_().m_35567_(VillagerType.m_204073_(pLevel.m_204166_(this.m_20183_()))));
        }

        // Runs after the data has been rewritten, and its result is returned unchanged.
        return super.m_6518_(pLevel, pDifficulty, pReason, pSpawnData, pDataTag);
    }
}
