// Plain stand-in for Minecraft: EntityType, the least the mod's calls need.
package net.minecraft.world.entity;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * A kind of entity: its factory, category and size. The vanilla kinds the mod names (and the few
 * the host needs: player, item, lightning bolt, pig, iron golem) are made here and registered as
 * minecraft:<name>; kinds without their own stand-in class are plain Monster/AbstractVillager mobs.
 */
public class EntityType<T extends Entity> {
    public static final EntityType<Player> f_20532_ = register("player", Builder.<Player>m_20710_(MobCategory.MISC).m_20699_(0.6F, 1.8F));
    public static final EntityType<ItemEntity> f_20461_ = register("item", Builder.<ItemEntity>m_20704_(ItemEntity::new, MobCategory.MISC).m_20699_(0.25F, 0.25F));
    public static final EntityType<LightningBolt> f_20465_ = register("lightning_bolt", Builder.<LightningBolt>m_20704_(LightningBolt::new, MobCategory.MISC).m_20699_(0.0F, 0.0F));
    public static final EntityType<Animal> f_20510_ = register("pig", Builder.<Animal>m_20704_(Animal::new, MobCategory.CREATURE).m_20699_(0.9F, 0.9F));
    public static final EntityType<IronGolem> f_20460_ = register("iron_golem", Builder.<IronGolem>m_20704_(IronGolem::new, MobCategory.MISC).m_20699_(1.4F, 2.7F));
    public static final EntityType<Villager> f_20492_ = register("villager", Builder.<Villager>m_20704_(Villager::new, MobCategory.MISC).m_20699_(0.6F, 1.95F));
    public static final EntityType<AbstractVillager> f_20494_ = register("wandering_trader", Builder.<AbstractVillager>m_20704_(AbstractVillager::new, MobCategory.CREATURE).m_20699_(0.6F, 1.95F));
    public static final EntityType<Monster> f_20513_ = register("pillager", Builder.<Monster>m_20704_(Monster::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F));
    public static final EntityType<Monster> f_20568_ = register("evoker", Builder.<Monster>m_20704_(Monster::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F));
    public static final EntityType<Monster> f_20493_ = register("vindicator", Builder.<Monster>m_20704_(Monster::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F));
    public static final EntityType<Monster> f_20495_ = register("witch", Builder.<Monster>m_20704_(Monster::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F));
    public static final EntityType<Monster> f_20459_ = register("illusioner", Builder.<Monster>m_20704_(Monster::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F));
    public static final EntityType<Monster> f_20566_ = register("enderman", Builder.<Monster>m_20704_(Monster::new, MobCategory.MONSTER).m_20699_(0.6F, 2.9F));

    static {
        // The attributes each vanilla living kind made here starts with (the mod's come from
        // EntityAttributeCreationEvent, the player's from DefaultAttributes itself).
        DefaultAttributes.put(f_20510_, Animal.createAttributes().m_22265_());
        DefaultAttributes.put(f_20460_, IronGolem.m_28883_().m_22265_());
        DefaultAttributes.put(f_20492_, Villager.m_35503_().m_22265_());
        DefaultAttributes.put(f_20494_, Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.5).m_22265_());
        for (EntityType<?> monster : new EntityType<?>[] {f_20513_, f_20568_, f_20493_, f_20495_, f_20459_, f_20566_}) {
            // Each of these six kinds gets the same generic monster attributes with speed 0.3 in
            // this stub, whereas Minecraft gives each kind its own set, such as 0.35 speed for the
            // pillager and 0.5 for the evoker.
            DefaultAttributes.put(monster, Monster.m_33035_().m_22268_(Attributes.f_22279_, 0.3).m_22265_());
        }
    }

    private final EntityType.EntityFactory<T> factory;
    private final MobCategory category;
    private final float width;
    private final float height;
    private final int clientTrackingRange;
    private final String name;

    public EntityType(EntityType.EntityFactory<T> factory, MobCategory category, float width, float height, int clientTrackingRange, String name) {
        this.factory = factory;
        this.category = category;
        this.width = width;
        this.height = height;
        this.clientTrackingRange = clientTrackingRange;
        this.name = name;
    }

    private static <T extends Entity> EntityType<T> register(String name, EntityType.Builder<T> builder) {
        EntityType<T> type = builder.m_20712_("minecraft:" + name);
        ForgeRegistries.ENTITY_TYPES.register("minecraft:" + name, type);
        return type;
    }

    /** A new entity of this type in the level (not yet added), or null if the type makes none. */
    @Nullable
    public T m_20615_(Level level) {
        return this.factory.m_20721_(this, level);
    }

    /** Makes, places at the block's bottom centre, finalizes (Forge's FinalizeSpawn first) and adds one. */
    @Nullable
    public T m_262496_(ServerLevel level, BlockPos pos, MobSpawnType spawnType) {
        return this.m_20592_(level, ItemStack.f_41583_, null, pos, spawnType, false, false);
    }

    @Nullable
    public T m_20592_(ServerLevel level, @Nullable ItemStack stack, @Nullable Player player, BlockPos pos, MobSpawnType spawnType, boolean shouldOffsetY, boolean shouldOffsetYMore) {
        T entity = this.m_20655_(level, null, pos, spawnType, shouldOffsetY, shouldOffsetYMore);
        if (entity == null) {
            return null;
        }
        level.m_47205_(entity);
        return entity;
    }

    /** The entity made and finalized for a spawn at pos, not yet added; null if none is made or the spawn was cancelled. */
    @Nullable
    public T m_20655_(ServerLevel level, @Nullable CompoundTag spawnTag, BlockPos pos, MobSpawnType spawnType, boolean shouldOffsetY, boolean shouldOffsetYMore) {
        T entity = this.m_20615_(level);
        if (entity == null) {
            return null;
        }
        // This stub raises the entity by a fixed 0.5 or 1.0 blocks, whereas Minecraft measures the
        // collision shapes of the blocks below to find how far to raise it.
        double y = pos.m_123342_() + (shouldOffsetY ? (shouldOffsetYMore ? 1.0 : 0.5) : 0.0);
        float yRot = level.m_213780_().m_188501_() * 360.0F;
        entity.m_7678_(pos.m_123341_() + 0.5, y, pos.m_123343_() + 0.5, yRot, 0.0F);
        if (entity instanceof Mob mob) {
            mob.f_20885_ = mob.m_146908_();
            mob.f_20883_ = mob.m_146908_();
            ForgeEventFactory.onFinalizeSpawn(mob, level, level.m_6436_(pos), spawnType, null, spawnTag);
            if (mob.isSpawnCancelled()) {
                return null;
            }
        }
        return entity;
    }

    public MobCategory m_20674_() {
        return this.category;
    }

    public float m_20678_() {
        return this.width;
    }

    public float m_20679_() {
        return this.height;
    }

    public int m_20681_() {
        return this.clientTrackingRange;
    }

    @Override
    public String toString() {
        return this.name;
    }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        T m_20721_(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityType.EntityFactory<T> factory;
        private final MobCategory category;
        private float width = 0.6F;
        private float height = 1.8F;
        private int clientTrackingRange = 5;

        private Builder(EntityType.EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
            this.category = category;
        }

        public static <T extends Entity> EntityType.Builder<T> m_20704_(EntityType.EntityFactory<T> factory, MobCategory category) {
            return new EntityType.Builder<>(factory, category);
        }

        /** A builder whose type makes nothing itself (players are made by the host). */
        public static <T extends Entity> EntityType.Builder<T> m_20710_(MobCategory category) {
            return new EntityType.Builder<>((type, level) -> null, category);
        }

        public EntityType.Builder<T> m_20699_(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public EntityType.Builder<T> m_20717_(int range) {
            this.clientTrackingRange = range;
            return this;
        }

        public EntityType<T> m_20712_(String name) {
            return new EntityType<>(this.factory, this.category, this.width, this.height, this.clientTrackingRange, name);
        }
    }
}
