/*
 * Declares the entity types of the tokyoghoulmod namespace as deferred Forge registrations. Each
 * EntityType is built lazily by a supplier lambda and reached through a static RegistryObject
 * handle. All entries go through the single ENTITIES register, so its declaration has to come
 * first. The entries form three groups: kagune segments and projectiles, investigator and ghoul
 * mobs, and quinque pieces. Kagune and quinque entries use MobCategory.MISC, and the mobs use
 * MobCategory.MONSTER. Every builder chain gets a constructor reference, a category and a string
 * built from the same path as its registry name, and all but the two projectiles also get a pair
 * of floats.
 */
package com.github.draleren.init;

import com.github.draleren.entity.ghoul.KanekiGhoul3Entity;
import com.github.draleren.entity.ghoul.KanekiGhoul4Entity;
import com.github.draleren.entity.ghoul.KirishimaGhoulAEntity;
import com.github.draleren.entity.ghoul.KirishimaGhoulTEntity;
import com.github.draleren.entity.ghoul.NishioGhoulEntity;
import com.github.draleren.entity.ghoul.TsukiyamaGhoulEntity;
import com.github.draleren.entity.ghoul.villager.rate_b.VillagerGhoulBBEntity;
import com.github.draleren.entity.ghoul.villager.rate_b.VillagerGhoulBKEntity;
import com.github.draleren.entity.ghoul.villager.rate_b.VillagerGhoulBREntity;
import com.github.draleren.entity.ghoul.villager.rate_b.VillagerGhoulBUEntity;
import com.github.draleren.entity.ghoul.villager.rate_c.VillagerGhoulCBEntity;
import com.github.draleren.entity.ghoul.villager.rate_c.VillagerGhoulCKEntity;
import com.github.draleren.entity.ghoul.villager.rate_c.VillagerGhoulCREntity;
import com.github.draleren.entity.ghoul.villager.rate_c.VillagerGhoulCUEntity;
import com.github.draleren.entity.investigator.AmonInvestigatorEntity;
import com.github.draleren.entity.investigator.MadoInvestigatorEntity;
import com.github.draleren.entity.investigator.villager.DoujimaVillagerInvestigatorEntity;
import com.github.draleren.entity.kagune.ExtendableKanekiKaguneEntity;
import com.github.draleren.entity.kagune.ExtendableNishioKaguneEntity;
import com.github.draleren.entity.kagune.ExtendableTsukiyamaKaguneEntity;
import com.github.draleren.entity.kagune.KanekiKaguneEntity;
import com.github.draleren.entity.kagune.KirishimaKaguneEntity;
import com.github.draleren.entity.kagune.NishioKaguneEntity;
import com.github.draleren.entity.kagune.TsukiyamaKaguneEntity;
import com.github.draleren.entity.kagune.projectile.KirishimaKaguneProjectile;
import com.github.draleren.entity.quinque.DoujimaEntity;
import com.github.draleren.entity.quinque.DoujimaExtendableEntity;
import com.github.draleren.entity.quinque.FueguchiEntity;
import com.github.draleren.entity.quinque.FueguchiExtendableEntity;

import java.util.Objects;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The class has only static fields and no methods. The first access to any field loads the class,
 * which runs every register call below in textual order.
 */
public class EntityInit {
    /**
     * This field must stay above every entry, because each initializer below calls
     * ENTITIES.register directly. A later declaration would be an illegal forward reference. The
     * namespace string here must match the one repeated in every ResourceLocation call below. The
     * supplier lambdas only run when this register processes the entity-type registry event, so a
     * RegistryObject has no EntityType before then, and calling get() early throws.
     */
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "tokyoghoulmod");

    //Kagune_entity
    //Kagune_Kaneki_begin
    public static final RegistryObject<EntityType<KanekiKaguneEntity>> KANEKI_KAGUNE_L_ENTITY = ENTITIES.register("kaneki_kagune_l_entity", () -> EntityType.Builder.<KanekiKaguneEntity>m_20704_(KanekiKaguneEntity::new, MobCategory.MISC)
            .m_20699_(0.4f, 0.4f).m_20717_(1).m_20712_(Objects.requireNonNull(ResourceLocation.m_214293_("tokyoghoulmod", "kaneki_kagune_l_entity").toString())));

    /**
     * Kaneki segments shrink in steps: L (above) uses 0.4, this M entry uses 0.3 and S uses 0.25.
     * All three share the KanekiKaguneEntity constructor, so the id and the float pair are the
     * only things that separate the three types.
     */
    public static final RegistryObject<EntityType<KanekiKaguneEntity>> KANEKI_KAGUNE_M_ENTITY = ENTITIES.register("kaneki_kagune_m_entity", () -> EntityType.Builder.<KanekiKaguneEntity>m_20704_(KanekiKaguneEntity::new, MobCategory.MISC)
            .m_20699_(0.3f, 0.3f).m_20717_(1).m_20712_(Objects.requireNonNull(ResourceLocation.m_214293_("tokyoghoulmod", "kaneki_kagune_m_entity").toString())));

    /**
     * The id string appears twice in each entry, once as the register name and once as the
     * ResourceLocation path. Renaming one without the other leaves the string passed to m_20712_
     * out of step with the registered id.
     */
    public static final RegistryObject<EntityType<KanekiKaguneEntity>> KANEKI_KAGUNE_S_ENTITY = ENTITIES.register("kaneki_kagune_s_entity", () -> EntityType.Builder.<KanekiKaguneEntity>m_20704_(KanekiKaguneEntity::new, MobCategory.MISC)
            .m_20699_(0.25f, 0.25f).m_20717_(1).m_20712_(Objects.requireNonNull(ResourceLocation.m_214293_("tokyoghoulmod", "kaneki_kagune_s_entity").toString())));

    /**
     * This entry uses its own class, ExtendableKanekiKaguneEntity, rather than the shared
     * KanekiKaguneEntity, and keeps the 0.4 pair of the L segment.
     */
    public static final RegistryObject<EntityType<ExtendableKanekiKaguneEntity>> KANEKI_KAGUNE_EXTENDABLE_ENTITY = ENTITIES.register("kaneki_kagune_extendable_entity", () -> EntityType.Builder.<ExtendableKanekiKaguneEntity>m_20704_(ExtendableKanekiKaguneEntity::new, MobCategory.MISC)
            .m_20699_(0.4f, 0.4f).m_20717_(1).m_20712_(Objects.requireNonNull(ResourceLocation.m_214293_("tokyoghoulmod", "kaneki_kagune_extendable_entity").toString())));
    //Kagune_Kaneki_end
    //Kagune_Nishio_begin
    public static final RegistryObject<EntityType<NishioKaguneEntity>> NISHIO_KAGUNE_LL_ENTITY = ENTITIES.register("nishio_kagune_ll_entity", () -> EntityType.Builder.<NishioKaguneEntity>m_20704_(NishioKaguneEntity::new, MobCategory.MISC)
            .m_20699_(0.45f, 0.45f).m_20717_(1).m_20712_(Objects.requireNonNull(ResourceLocation.m_214293_("tokyoghoulmod", "nishio_kagune_ll_entity").toString())));

    /**
     * Nishio has one more size step than Kaneki. LL (above) uses 0.45, then L, M and S use 0.4,
     * 0.3 and 0.25, the same three values as the Kaneki set.
     */
    public static final RegistryObject<EntityType<NishioKaguneEntity>> NISHIO_KAGUNE_L_ENTITY = ENTITIES.register("nishio_kagune_l_entity", () -> EntityType.Builder.<NishioKaguneEntity>m_20704_(NishioKaguneEntity::new, MobCategory.MISC)
            .m_20699_(0.4f, 0.4f).m_20717_(1).m_20712_(Objects.requireNonNull(ResourceLocation.m_214293_("tokyoghoulmod", "nishio_kagune_l_entity").toString())));

    /**
     * The factory NishioKaguneEntity::new is called with this RegistryObject's EntityType, so at
     * runtime an instance's type, not its class, tells the Nishio segments apart.
     */
    public static final RegistryObject<EntityType<NishioKaguneEntity>> NISHIO_KAGUNE_M_ENTITY = ENTITIES.register("nishio_kagune_m_entity", () -> EntityType.Builder.<NishioKaguneEntity>m_20704_(NishioKaguneEntity::new, MobCategory.MISC)
            .m_20699_(0.3f, 0.3f).m_20717_(1).m_20712_(Objects.requireNonNull(ResourceLocation.m_214293_("tokyoghoulmod", "nishio_kagune_m_entity").toString())));

    /**
     * This is the smallest Nishio segment at 0.25, matching Kaneki's S.
     */
    public static final RegistryObject<EntityType<NishioKaguneEntity>> NISHIO_KAGUNE_S_ENTITY = ENTITIES.register("nishio_kagune_s_entity", () -> EntityType.Builder.<NishioKaguneEntity>m_20704_(NishioKaguneEntity::new, MobCategory.MISC)
            .m_20699_(0.25f, 0.25f).m_20717_(1).m_20712_(Objects.requireNonNull(ResourceLocation.m_214293_("tokyoghoulmod", "nishio_kagune_s_entity").toString())));

    /**
     * The extendable variant uses the LL value 0.45 rather than L's 0.4. The Kaneki extendable
     * entry instead uses the same value as its L segment.
     */
    public static final RegistryObject<EntityType<ExtendableNishioKaguneEntity>> NISHIO_KAGUNE_EXTENDABLE_ENTITY = ENTITIES.register("nishio_kagune_extendable_entity", () -> EntityType.Builder.<ExtendableNishioKaguneEntity>m_20704_(ExtendableNishioKaguneEntity::new, MobCategory.MISC)
            .m_20699_(0.45f, 0.45f).m_20717_(1).m_20712_(Objects.requireNonNull(ResourceLocation.m_214293_("tokyoghoulmod", "nishio_kagune_extendable_entity").toString())));
    //Kagune_Nishio_end
    //Kagune_Kirishima_begin
    public static final RegistryObject<EntityType<KirishimaKaguneEntity>> KIRISHIMA_KAGUNE_ORANGE_L_ENTITY = ENTITIES.register("kirishima_kagune_orange_l_entity", () -> EntityType.Builder.<KirishimaKaguneEntity>m_20704_(KirishimaKaguneEntity::new, MobCategory.MISC)
            .m_20699_(0.4f, 0.4f).m_20717_(1).m_20712_(Objects.requireNonNull(ResourceLocation.m_214293_("tokyoghoulmod", "kirishima_kagune_orange_l_entity").toString())));
    /**
     * Kirishima segments come in three colour sets (orange, red and black), each with L, M and S
     * at 0.4, 0.3 and 0.25. All nine use KirishimaKaguneEntity::new, so a new size or colour needs
     * only a new field with a unique id.
     */
    public static final RegistryObject<EntityType<KirishimaKaguneEntity>> KIRISHIMA_KAGUNE_ORANGE_M_ENTITY = ENTITIES.register("kirishima_kagune_orange_m_entity", () -> EntityType.Builder.<KirishimaKaguneEntity>m_20704_(KirishimaKaguneEntity::new, MobCategory.MISC)
            .m_20699_(0.3f, 0.3f).m_20717_(1).m_20712_(Objects.requireNonNull(ResourceLocation.m_214293_("tokyoghoulmod", "kirishima_kagune_orange_m_entity").toString())));
    /**
     * Orange S, at 0.25, ends the orange set. The red and black sets below repeat the same three
     * values in the same order.
     */
    public static final RegistryObject<EntityType<KirishimaKaguneEntity>> KIRISHIMA_KAGUNE_ORANGE_S_ENTITY = ENTITIES.register("kirishima_kagune_orange_s_entity", () -> EntityType.Builder.<KirishimaKaguneEntity>m_20704_(KirishimaKaguneEntity::new, MobCategory.MISC)
            .m_20699_(0.25f, 0.25f).m_20717_(1).m_20712_(Objects.requireNonNull(ResourceLocation.m_214293_("tokyoghoulmod", "kirishima_kagune_orange_s_entity").toString())));

    /**
     * Red L uses the same 0.4 pair and class as orange L and differs only in id.
     */
    public static final RegistryObject<EntityType<KirishimaKaguneEntity>> KIRISHIMA_KAGUNE_RED_L_ENTITY = ENTITIES.register("kirishima_kagune_red_l_entity", () -> EntityType.Builder.<KirishimaKaguneEntity>m_20704_(KirishimaKaguneEntity::new, MobCategory.MISC)
            .m_20699_(0.4f, 0.4f).m_20717_(1).m_20712_(Objects.requireNonNull(ResourceLocation.m_214293_("tokyoghoulmod", "kirishima_kagune_red_l_entity").toString())));
    /**
     * Red M uses 0.3, the same as every other M segment in the kagune group except Tsukiyama's.
     */
    public static final RegistryObject<EntityType<KirishimaKaguneEntity>> KIRISHIMA_KAGUNE_RED_M_ENTITY = ENTITIES.register("kirishima_kagune_red_m_entity", () -> EntityType.Builder.<KirishimaKaguneEntity>m_20704_(KirishimaKaguneEntity::new, MobCategory.MISC)
            .m_20699_(0.3f, 0.3f).m_20717_(1).m_20712_(Objects.requireNonNull(ResourceLocation.m_214293_("tokyoghoulmod", "kirishima_kagune_red_m_entity").toString())));
    /**
     * Red S uses 0.25, the smallest value in the Kirishima sets.
     */
    public static final RegistryObject<EntityType<KirishimaKaguneEntity>> KIRISHIMA_KAGUNE_RED_S_ENTITY = ENTITIES.register("kirishima_kagune_red_s_entity", () -> EntityType.Builder.<KirishimaKaguneEntity>m_20704_(KirishimaKaguneEntity::new, MobCategory.MISC)
            .m_20699_(0.25f, 0.25f).m_20717_(1).m_20712_(Objects.requireNonNull(ResourceLocation.m_214293_("tokyoghoulmod", "kirishima_kagune_red_s_entity").toString())));

    /**
     * Black L starts the third colour set with the 0.4 pair.
     */
    public static final RegistryObject<EntityType<KirishimaKaguneEntity>> KIRISHIMA_KAGUNE_BLACK_L_ENTITY = ENTITIES.register("kirishima_kagune_black_l_entity", () -> EntityType.Builder.<KirishimaKaguneEntity>m_20704_(KirishimaKaguneEntity::new, MobCategory.MISC)
            .m_20699_(0.4f, 0.4f).m_20717_(1).m_20712_(Objects.requireNonNull(ResourceLocation.m_214293_("tokyoghoulmod", "kirishima_kagune_black_l_entity").toString())));
    /**
     * Black M uses 0.3.
     */
    public static final RegistryObject<EntityType<KirishimaKaguneEntity>> KIRISHIMA_KAGUNE_BLACK_M_ENTITY = ENTITIES.register("kirishima_kagune_black_m_entity", () -> EntityType.Builder.<KirishimaKaguneEntity>m_20704_(KirishimaKaguneEntity::new, MobCategory.MISC)
            .m_20699_(0.3f, 0.3f).m_20717_(1).m_20712_(Objects.requireNonNull(ResourceLocation.m_214293_("tokyoghoulmod", "kirishima_kagune_black_m_entity").toString())));
    /**
     * Black S ends the nine Kirishima segment entries.
     */
    public static final RegistryObject<EntityType<KirishimaKaguneEntity>> KIRISHIMA_KAGUNE_BLACK_S_ENTITY = ENTITIES.register("kirishima_kagune_black_s_entity", () -> EntityType.Builder.<KirishimaKaguneEntity>m_20704_(KirishimaKaguneEntity::new, MobCategory.MISC)
            .m_20699_(0.25f, 0.25f).m_20717_(1).m_20712_(Objects.requireNonNull(ResourceLocation.m_214293_("tokyoghoulmod", "kirishima_kagune_black_s_entity").toString())));

    /**
     * The two projectile entries are the only ones in this class that pass no float pair. They
     * still call m_20717_(1), as every kagune entry does, while the mob and quinque entries never
     * make that call.
     */
    public static final RegistryObject<EntityType<KirishimaKaguneProjectile>> KIRISHIMA_KAGUNE_PROJECTILE_ORANGE = ENTITIES.register("kirishima_kagune_projectile_orange", () -> EntityType.Builder.<KirishimaKaguneProjectile>m_20704_(KirishimaKaguneProjectile::new, MobCategory.MISC)
            .m_20717_(1).m_20712_(Objects.requireNonNull(ResourceLocation.m_214293_("tokyoghoulmod", "kirishima_kagune_projectile_orange").toString())));

    /**
     * This entry shares KirishimaKaguneProjectile::new with the orange projectile, so code that
     * must tell the two apart has to compare the EntityType, not the class.
     */
    public static final RegistryObject<EntityType<KirishimaKaguneProjectile>> KIRISHIMA_KAGUNE_PROJECTILE_RED = ENTITIES.register("kirishima_kagune_projectile_red", () -> EntityType.Builder.<KirishimaKaguneProjectile>m_20704_(KirishimaKaguneProjectile::new, MobCategory.MISC)
            .m_20717_(1).m_20712_(Objects.requireNonNull(ResourceLocation.m_214293_("tokyoghoulmod", "kirishima_kagune_projectile_red").toString())));
    //Kagune_Kirishima_end
    //kagune_Tsukiyama_begin
    public static final RegistryObject<EntityType<TsukiyamaKaguneEntity>> TSUKIYAMA_KAGUNE_L_ENTITY = ENTITIES.register("tsukiyama_kagune_l_entity", () -> EntityType.Builder.<TsukiyamaKaguneEntity>m_20704_(TsukiyamaKaguneEntity::new, MobCategory.MISC)
            .m_20699_(0.625f, 0.625f).m_20717_(1).m_20712_(Objects.requireNonNull(ResourceLocation.m_214293_("tokyoghoulmod", "tsukiyama_kagune_l_entity").toString())));

    /**
     * Tsukiyama values sit on sixteenths: L is 0.625 (10/16), M is 0.5625 (9/16) and S is 0.5
     * (8/16). Each is larger than the matching Kaneki, Nishio or Kirishima segment value.
     */
    public static final RegistryObject<EntityType<TsukiyamaKaguneEntity>> TSUKIYAMA_KAGUNE_M_ENTITY = ENTITIES.register("tsukiyama_kagune_m_entity", () -> EntityType.Builder.<TsukiyamaKaguneEntity>m_20704_(TsukiyamaKaguneEntity::new, MobCategory.MISC)
            .m_20699_(0.5625f, 0.5625f).m_20717_(1).m_20712_(Objects.requireNonNull(ResourceLocation.m_214293_("tokyoghoulmod", "tsukiyama_kagune_m_entity").toString())));

    /**
     * S uses 0.5, the same pair the origin entry below uses.
     */
    public static final RegistryObject<EntityType<TsukiyamaKaguneEntity>> TSUKIYAMA_KAGUNE_S_ENTITY = ENTITIES.register("tsukiyama_kagune_s_entity", () -> EntityType.Builder.<TsukiyamaKaguneEntity>m_20704_(TsukiyamaKaguneEntity::new, MobCategory.MISC)
            .m_20699_(0.5f, 0.5f).m_20717_(1).m_20712_(Objects.requireNonNull(ResourceLocation.m_214293_("tokyoghoulmod", "tsukiyama_kagune_s_entity").toString())));

    /**
     * Origin reuses TsukiyamaKaguneEntity::new and S's 0.5 pair, so it differs from
     * TSUKIYAMA_KAGUNE_S_ENTITY only by its id.
     */
    public static final RegistryObject<EntityType<TsukiyamaKaguneEntity>> TSUKIYAMA_KAGUNE_ORIGIN_ENTITY = ENTITIES.register("tsukiyama_kagune_origin_entity", () -> EntityType.Builder.<TsukiyamaKaguneEntity>m_20704_(TsukiyamaKaguneEntity::new, MobCategory.MISC)
            .m_20699_(0.5f, 0.5f).m_20717_(1).m_20712_(Objects.requireNonNull(ResourceLocation.m_214293_("tokyoghoulmod", "tsukiyama_kagune_origin_entity").toString())));

    /**
     * The extendable variant has its own class, ExtendableTsukiyamaKaguneEntity, and the 0.625
     * pair of the L segment.
     */
    public static final RegistryObject<EntityType<ExtendableTsukiyamaKaguneEntity>> TSUKIYAMA_KAGUNE_EXTENDABLE_ENTITY = ENTITIES.register("tsukiyama_kagune_extendable_entity", () -> EntityType.Builder.<ExtendableTsukiyamaKaguneEntity>m_20704_(ExtendableTsukiyamaKaguneEntity::new, MobCategory.MISC)
            .m_20699_(0.625f, 0.625f).m_20717_(1).m_20712_(Objects.requireNonNull(ResourceLocation.m_214293_("tokyoghoulmod", "tsukiyama_kagune_extendable_entity").toString())));

    /**
     * The three sword pieces (base, middle and tip) all use 0.625 and the shared
     * TsukiyamaKaguneEntity constructor. Their ids are all that separates them from each other and
     * from the L entry.
     */
    public static final RegistryObject<EntityType<TsukiyamaKaguneEntity>> TSUKIYAMA_KAGUNE_SWORD_BASE_ENTITY = ENTITIES.register("tsukiyama_kagune_sword_base_entity", () -> EntityType.Builder.<TsukiyamaKaguneEntity>m_20704_(TsukiyamaKaguneEntity::new, MobCategory.MISC)
            .m_20699_(0.625f, 0.625f).m_20717_(1).m_20712_(Objects.requireNonNull(ResourceLocation.m_214293_("tokyoghoulmod", "tsukiyama_kagune_sword_base_entity").toString())));

    /**
     * The middle sword piece matches the base exactly apart from its id.
     */
    public static final RegistryObject<EntityType<TsukiyamaKaguneEntity>> TSUKIYAMA_KAGUNE_SWORD_MIDDLE_ENTITY = ENTITIES.register("tsukiyama_kagune_sword_middle_entity", () -> EntityType.Builder.<TsukiyamaKaguneEntity>m_20704_(TsukiyamaKaguneEntity::new, MobCategory.MISC)
            .m_20699_(0.625f, 0.625f).m_20717_(1).m_20712_(Objects.requireNonNull(ResourceLocation.m_214293_("tokyoghoulmod", "tsukiyama_kagune_sword_middle_entity").toString())));

    /**
     * The tip sword piece is the last of the three, again at 0.625.
     */
    public static final RegistryObject<EntityType<TsukiyamaKaguneEntity>> TSUKIYAMA_KAGUNE_SWORD_TIP_ENTITY = ENTITIES.register("tsukiyama_kagune_sword_tip_entity", () -> EntityType.Builder.<TsukiyamaKaguneEntity>m_20704_(TsukiyamaKaguneEntity::new, MobCategory.MISC)
            .m_20699_(0.625f, 0.625f).m_20717_(1).m_20712_(Objects.requireNonNull(ResourceLocation.m_214293_("tokyoghoulmod", "tsukiyama_kagune_sword_tip_entity").toString())));

    /**
     * The arm breaks the Tsukiyama sizing with 0.4, the value Kaneki, Nishio and Kirishima use for
     * L.
     */
    public static final RegistryObject<EntityType<TsukiyamaKaguneEntity>> TSUKIYAMA_KAGUNE_ARM_ENTITY = ENTITIES.register("tsukiyama_kagune_arm_entity", () -> EntityType.Builder.<TsukiyamaKaguneEntity>m_20704_(TsukiyamaKaguneEntity::new, MobCategory.MISC)
            .m_20699_(0.4f, 0.4f).m_20717_(1).m_20712_(Objects.requireNonNull(ResourceLocation.m_214293_("tokyoghoulmod", "tsukiyama_kagune_arm_entity").toString())));
    //Kagune_Tsukiyama_end
    //Kagune_entity_end


    public static final RegistryObject<EntityType<AmonInvestigatorEntity>> AMON_INVESTIGATOR_ENTITY =
            ENTITIES.register("amon_investigator_entity", () -> EntityType.Builder.m_20704_(AmonInvestigatorEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.8F).m_20712_(Objects.requireNonNull(ResourceLocation.m_214293_("tokyoghoulmod", "amon_investigator_entity").toString())));

    /**
     * Investigator and named ghoul mobs use MobCategory.MONSTER and no m_20717_ call. These chains
     * give no explicit type argument, so Java infers it from the constructor reference and the
     * field's declared type. Mado shares Amon's 0.6 and 1.8 pair.
     */
    public static final RegistryObject<EntityType<MadoInvestigatorEntity>> MADO_INVESTIGATOR_ENTITY =
            ENTITIES.register("mado_investigator_entity", () -> EntityType.Builder.m_20704_(MadoInvestigatorEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.8F).m_20712_(Objects.requireNonNull(ResourceLocation.m_214293_("tokyoghoulmod", "mado_investigator_entity").toString())));

    /**
     * This investigator's second float is 1.95 instead of 1.8. That matches the villager ghoul
     * entries below rather than the other two investigators.
     */
    public static final RegistryObject<EntityType<DoujimaVillagerInvestigatorEntity>> DOUJIMA_VILLAGER_INVESTIGATOR_ENTITY =
            ENTITIES.register("doujima_villager_investigator_entity", () -> EntityType.Builder.m_20704_(DoujimaVillagerInvestigatorEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.95F).m_20712_(Objects.requireNonNull(ResourceLocation.m_214293_("tokyoghoulmod", "doujima_villager_investigator_entity").toString())));
    /**
     * Kaneki ghoul mob 3 uses 0.6 and 1.8. Unlike the kagune segments, each named ghoul mob has
     * its own class instead of sharing one across ids.
     */
    public static final RegistryObject<EntityType<KanekiGhoul3Entity>> KANEKI_GHOUL_3_ENTITY =
            ENTITIES.register("kaneki_ghoul_3_entity", () -> EntityType.Builder.m_20704_(KanekiGhoul3Entity::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.8F).m_20712_(Objects.requireNonNull(ResourceLocation.m_214293_("tokyoghoulmod", "kaneki_ghoul_3_entity").toString())));

    /**
     * Kaneki ghoul mob 4 has a separate class from mob 3 but the same category and float pair.
     */
    public static final RegistryObject<EntityType<KanekiGhoul4Entity>> KANEKI_GHOUL_4_ENTITY =
            ENTITIES.register("kaneki_ghoul_4_entity", () -> EntityType.Builder.m_20704_(KanekiGhoul4Entity::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.8F).m_20712_(Objects.requireNonNull(ResourceLocation.m_214293_("tokyoghoulmod", "kaneki_ghoul_4_entity").toString())));

    /**
     * The Nishio ghoul mob uses the 0.6 and 1.8 pair common to the non-villager mobs.
     */
    public static final RegistryObject<EntityType<NishioGhoulEntity>> NISHIO_GHOUL_ENTITY =
            ENTITIES.register("nishio_ghoul_entity", () -> EntityType.Builder.m_20704_(NishioGhoulEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.8F).m_20712_(Objects.requireNonNull(ResourceLocation.m_214293_("tokyoghoulmod", "nishio_ghoul_entity").toString())));
    /**
     * Kirishima ghoul mob T uses the same chain as the other named ghouls, with its own class.
     */
    public static final RegistryObject<EntityType<KirishimaGhoulTEntity>> KIRISHIMA_GHOUL_T_ENTITY =
            ENTITIES.register("kirishima_ghoul_t_entity", () -> EntityType.Builder.m_20704_(KirishimaGhoulTEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.8F).m_20712_(Objects.requireNonNull(ResourceLocation.m_214293_("tokyoghoulmod", "kirishima_ghoul_t_entity").toString())));

    /**
     * Kirishima ghoul mob A is a separate class and id from T, with identical builder values.
     */
    public static final RegistryObject<EntityType<KirishimaGhoulAEntity>> KIRISHIMA_GHOUL_A_ENTITY =
            ENTITIES.register("kirishima_ghoul_a_entity", () -> EntityType.Builder.m_20704_(KirishimaGhoulAEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.8F).m_20712_(Objects.requireNonNull(ResourceLocation.m_214293_("tokyoghoulmod", "kirishima_ghoul_a_entity").toString())));

    /**
     * The Tsukiyama ghoul mob is the last named ghoul, again 0.6 and 1.8 with MobCategory.MONSTER.
     */
    public static final RegistryObject<EntityType<TsukiyamaGhoulEntity>> TSUKIYAMA_GHOUL_ENTITY =
            ENTITIES.register("tsukiyama_ghoul_entity", () -> EntityType.Builder.m_20704_(TsukiyamaGhoulEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.8F).m_20712_(Objects.requireNonNull(ResourceLocation.m_214293_("tokyoghoulmod", "tsukiyama_ghoul_entity").toString())));

    /**
     * Villager ghouls come in C and B pairs whose classes live in the rate_c and rate_b packages.
     * All eight use MONSTER with 0.6 and 1.95. Only the line breaks differ from the entries above;
     * the builder chain is the same.
     */
    public static final RegistryObject<EntityType<VillagerGhoulCUEntity>> VILLAGER_GHOUL_C_UKAKU_ENTITY = ENTITIES.register("villager_ghoul_c_ukaku_entity",() ->
            EntityType.Builder.m_20704_(VillagerGhoulCUEntity::new, MobCategory.MONSTER).m_20699_(0.6f,1.95F).m_20712_(Objects.requireNonNull(ResourceLocation.m_214293_("tokyoghoulmod", "villager_ghoul_c_ukaku_entity").toString())));

    /**
     * The B counterpart of the entry above uses the same float pair, so only its class and id
     * differ.
     */
    public static final RegistryObject<EntityType<VillagerGhoulBUEntity>> VILLAGER_GHOUL_B_UKAKU_ENTITY = ENTITIES.register("villager_ghoul_b_ukaku_entity",() ->
            EntityType.Builder.m_20704_(VillagerGhoulBUEntity::new, MobCategory.MONSTER).m_20699_(0.6f,1.95F).m_20712_(Objects.requireNonNull(ResourceLocation.m_214293_("tokyoghoulmod", "villager_ghoul_b_ukaku_entity").toString())));

    /**
     * This C entry of the second pair keeps 0.6 and 1.95.
     */
    public static final RegistryObject<EntityType<VillagerGhoulCKEntity>> VILLAGER_GHOUL_C_KOUKAKU_ENTITY = ENTITIES.register("villager_ghoul_c_koukaku_entity",() ->
            EntityType.Builder.m_20704_(VillagerGhoulCKEntity::new, MobCategory.MONSTER).m_20699_(0.6f,1.95F).m_20712_(Objects.requireNonNull(ResourceLocation.m_214293_("tokyoghoulmod", "villager_ghoul_c_koukaku_entity").toString())));

    /**
     * This B entry of the second pair matches its C partner in every builder value.
     */
    public static final RegistryObject<EntityType<VillagerGhoulBKEntity>> VILLAGER_GHOUL_B_KOUKAKU_ENTITY = ENTITIES.register("villager_ghoul_b_koukaku_entity",() ->
            EntityType.Builder.m_20704_(VillagerGhoulBKEntity::new, MobCategory.MONSTER).m_20699_(0.6f,1.95F).m_20712_(Objects.requireNonNull(ResourceLocation.m_214293_("tokyoghoulmod", "villager_ghoul_b_koukaku_entity").toString())));

    /**
     * This C entry of the third pair uses a class from the rate_c package.
     */
    public static final RegistryObject<EntityType<VillagerGhoulCREntity>> VILLAGER_GHOUL_C_RINKAKU_ENTITY = ENTITIES.register("villager_ghoul_c_rinkaku_entity",() ->
            EntityType.Builder.m_20704_(VillagerGhoulCREntity::new, MobCategory.MONSTER).m_20699_(0.6f,1.95F).m_20712_(Objects.requireNonNull(ResourceLocation.m_214293_("tokyoghoulmod", "villager_ghoul_c_rinkaku_entity").toString())));

    /**
     * This B entry of the third pair uses a class from the rate_b package.
     */
    public static final RegistryObject<EntityType<VillagerGhoulBREntity>> VILLAGER_GHOUL_B_RINKAKU_ENTITY = ENTITIES.register("villager_ghoul_b_rinkaku_entity",() ->
            EntityType.Builder.m_20704_(VillagerGhoulBREntity::new, MobCategory.MONSTER).m_20699_(0.6f,1.95F).m_20712_(Objects.requireNonNull(ResourceLocation.m_214293_("tokyoghoulmod", "villager_ghoul_b_rinkaku_entity").toString())));

    /**
     * This C entry starts the fourth pair, still at 0.6 and 1.95.
     */
    public static final RegistryObject<EntityType<VillagerGhoulCBEntity>> VILLAGER_GHOUL_C_BIKAKU_ENTITY = ENTITIES.register("villager_ghoul_c_bikaku_entity",() ->
            EntityType.Builder.m_20704_(VillagerGhoulCBEntity::new, MobCategory.MONSTER).m_20699_(0.6f,1.95F).m_20712_(Objects.requireNonNull(ResourceLocation.m_214293_("tokyoghoulmod", "villager_ghoul_c_bikaku_entity").toString())));

    /**
     * This B entry closes the villager ghoul group. A new rate tier would need its own pair of
     * classes and fields here, each with a unique id.
     */
    public static final RegistryObject<EntityType<VillagerGhoulBBEntity>> VILLAGER_GHOUL_B_BIKAKU_ENTITY = ENTITIES.register("villager_ghoul_b_bikaku_entity",() ->
            EntityType.Builder.m_20704_(VillagerGhoulBBEntity::new, MobCategory.MONSTER).m_20699_(0.6f,1.95F).m_20712_(Objects.requireNonNull(ResourceLocation.m_214293_("tokyoghoulmod", "villager_ghoul_b_bikaku_entity").toString())));
    //Quinque
    //Doujima
    public static final RegistryObject<EntityType<DoujimaEntity>> DOUJIMA_ENTITY = ENTITIES.register("doujima_entity", () -> EntityType.Builder.<DoujimaEntity>m_20704_(DoujimaEntity::new, MobCategory.MISC)
            .m_20699_(0.4f, 0.4f).m_20712_(Objects.requireNonNull(ResourceLocation.m_214293_("tokyoghoulmod", "doujima_entity").toString())));

    /**
     * Quinque entries use MobCategory.MISC like the kagune but make no m_20717_ call. Both Doujima
     * types, the base above and this extendable one, use the 0.4 pair.
     */
    public static final RegistryObject<EntityType<DoujimaExtendableEntity>> DOUJIMA_EXTENDABLE_ENTITY = ENTITIES.register("doujima_extendable_entity", () -> EntityType.Builder.<DoujimaExtendableEntity>m_20704_(DoujimaExtendableEntity::new, MobCategory.MISC)
            .m_20699_(0.4f, 0.4f).m_20712_(Objects.requireNonNull(ResourceLocation.m_214293_("tokyoghoulmod", "doujima_extendable_entity").toString())));
    //Doujima_end
    //Fueguchi
    public static final RegistryObject<EntityType<FueguchiEntity>> FUEGUCHI_ENTITY = ENTITIES.register("fueguchi_entity", () -> EntityType.Builder.<FueguchiEntity>m_20704_(FueguchiEntity::new, MobCategory.MISC)
            .m_20699_(0.45f, 0.45f).m_20712_(Objects.requireNonNull(ResourceLocation.m_214293_("tokyoghoulmod", "fueguchi_entity").toString())));

    /**
     * The Fueguchi extendable type uses 0.4, while the other three Fueguchi entries use 0.45.
     */
    public static final RegistryObject<EntityType<FueguchiExtendableEntity>> FUEGUCHI_EXTENDABLE_ENTITY = ENTITIES.register("fueguchi_extendable_entity", () -> EntityType.Builder.<FueguchiExtendableEntity>m_20704_(FueguchiExtendableEntity::new, MobCategory.MISC)
            .m_20699_(0.4f, 0.4f).m_20712_(Objects.requireNonNull(ResourceLocation.m_214293_("tokyoghoulmod", "fueguchi_extendable_entity").toString())));

    /**
     * Origin reuses FueguchiEntity::new, so it is a second id for the same class as
     * FUEGUCHI_ENTITY, with the same 0.45 pair.
     */
    public static final RegistryObject<EntityType<FueguchiEntity>> FUEGUCHI_ORIGIN_ENTITY = ENTITIES.register("fueguchi_origin_entity", () -> EntityType.Builder.<FueguchiEntity>m_20704_(FueguchiEntity::new, MobCategory.MISC)
            .m_20699_(0.45f, 0.45f).m_20712_(Objects.requireNonNull(ResourceLocation.m_214293_("tokyoghoulmod", "fueguchi_origin_entity").toString())));

    /**
     * Handle is a third id on FueguchiEntity, again at 0.45, and the last field of the class. A
     * new entity type needs a new field here, with its id kept in step between the register name
     * and the ResourceLocation path.
     */
    public static final RegistryObject<EntityType<FueguchiEntity>> FUEGUCHI_HANDLE_ENTITY = ENTITIES.register("fueguchi_handle_entity", () -> EntityType.Builder.<FueguchiEntity>m_20704_(FueguchiEntity::new, MobCategory.MISC)
            .m_20699_(0.45f, 0.45f).m_20712_(Objects.requireNonNull(ResourceLocation.m_214293_("tokyoghoulmod", "fueguchi_handle_entity").toString())));
    //Fueguchi_end

    //Quinque_end


}
