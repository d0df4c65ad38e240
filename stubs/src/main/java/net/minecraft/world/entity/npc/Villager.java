// Plain stand-in for Minecraft: Villager, the least the mod's calls need.
package net.minecraft.world.entity.npc;

import com.mojang.logging.LogUtils;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ReputationEventHandler;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.ForgeEventFactory;
import org.slf4j.Logger;

/**
 * A villager: its type, profession and level live in synced data and are saved as "VillagerData".
 * defineSynchedData, tick, getBreedOffspring, thunderHit and the save/load pair are declared here
 * so the mod's VillagerMixin has them to inject into.
 */
public class Villager extends AbstractVillager implements ReputationEventHandler, VillagerDataHolder {
    private static final Logger LOGGER = LogUtils.getLogger();
    private static final EntityDataAccessor<VillagerData> DATA_VILLAGER_DATA = SynchedEntityData.m_135353_(Villager.class, EntityDataSerializers.f_135043_);

    public Villager(EntityType<? extends Villager> type, Level level) {
        this(type, level, VillagerType.f_35821_);
    }

    public Villager(EntityType<? extends Villager> type, Level level, VillagerType villagerType) {
        super(type, level);
        this.m_34375_(this.m_7141_().m_35567_(villagerType).m_35565_(VillagerProfession.f_35596_));
    }

    public static AttributeSupplier.Builder m_35503_() {
        return Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.5).m_22268_(Attributes.f_22277_, 48.0);
    }

    /** defineSynchedData */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_VILLAGER_DATA, new VillagerData(VillagerType.f_35821_, VillagerProfession.f_35596_, 1));
    }

    @Override
    public VillagerData m_7141_() {
        return this.f_19804_.m_135370_(DATA_VILLAGER_DATA);
    }

    @Override
    public void m_34375_(VillagerData data) {
        // The game also clears the trade offers when the profession changes; here the value is
        // only set.
        this.f_19804_.m_135381_(DATA_VILLAGER_DATA, data);
    }

    /** tick */
    @Override
    public void m_8119_() {
        super.m_8119_();
    }

    /** getBreedOffspring: the child of two villagers: the biome's type half the time, otherwise one parent's. */
    @Override
    @Nullable
    public Villager m_142606_(ServerLevel level, AgeableMob otherParent) {
        double roll = this.m_217043_().m_188500_();
        VillagerType type;
        if (roll < 0.5) {
            type = VillagerType.m_204073_(level.m_204166_(this.m_20183_()));
        } else if (roll < 0.75 || !(otherParent instanceof Villager other)) {
            type = this.m_7141_().m_35560_();
        } else {
            type = other.m_7141_().m_35560_();
        }
        Villager child = new Villager(EntityType.f_20492_, level, type);
        child.m_6518_(level, level.m_6436_(child.m_20183_()), MobSpawnType.BREEDING, null, null);
        return child;
    }

    /** thunderHit: struck by lightning (not on peaceful) the villager becomes a witch. */
    @Override
    public void m_8038_(ServerLevel level, LightningBolt lightning) {
        if (level.m_46791_() == Difficulty.PEACEFUL) {
            super.m_8038_(level, lightning);
            return;
        }
        Monster witch = EntityType.f_20495_.m_20615_(level);
        if (witch == null) {
            return;
        }
        witch.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_146908_(), this.m_146909_());
        witch.m_6518_(level, level.m_6436_(witch.m_20183_()), MobSpawnType.CONVERSION, null, null);
        witch.m_21557_(this.m_21525_());
        if (this.m_8077_()) {
            witch.m_6593_(this.m_7770_());
        }
        witch.m_21530_();
        ForgeEventFactory.onLivingConvert(this, witch);
        level.m_47205_(witch);
        // Unlike the game, the villager's claimed bed and workstation are not released before it
        // is removed.
        this.m_146870_();
    }

    /** addAdditionalSaveData */
    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Only the villager data is written; the game also saves trade offers, gossip, food level
        // and experience.
        VillagerData.f_35550_.encodeStart(NbtOps.f_128958_, this.m_7141_()).resultOrPartial(LOGGER::error)
                .ifPresent(data -> tag.m_128365_("VillagerData", data));
    }

    /** readAdditionalSaveData */
    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128425_("VillagerData", 10)) {
            VillagerData.f_35550_.parse(NbtOps.f_128958_, tag.m_128423_("VillagerData")).resultOrPartial(LOGGER::error)
                    .ifPresent(this::m_34375_);
        }
    }
}
