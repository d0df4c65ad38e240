/*
 * Declares the mod's items in one Forge deferred register under the namespace tokyoghoulmod, each
 * held as a public static RegistryObject that other code reads through get(). Each register call
 * only stores a name and a supplier. The suppliers run once ITEMS is attached to a mod event bus
 * and the item registry event fires, so loading this class builds no item. Items are grouped by
 * where their properties come from: kagune and ingredient items use TokyoGhoulFoods, masks use
 * MaskMaterials, and quinques use QuinqueTiers. Spawn eggs and the block item point at entries
 * held by EntityInit and BlockInit.
 */
package com.github.draleren.init;

import com.github.draleren.item.armor.MaskItem;
import com.github.draleren.item.food.TokyoGhoulFoods;
import com.github.draleren.item.ingredient.KakuhouItem;
import com.github.draleren.item.ingredient.RCCellItem;
import com.github.draleren.item.kagune.KanekiKagune3Item;
import com.github.draleren.item.kagune.KanekiKagune4Item;
import com.github.draleren.item.kagune.KirishimaKaguneAItem;
import com.github.draleren.item.kagune.KirishimaKaguneTItem;
import com.github.draleren.item.kagune.NishioKaguneItem;
import com.github.draleren.item.kagune.TsukiyamaKaguneItem;
import com.github.draleren.item.misc.GhoulSpawnEggItem;
import com.github.draleren.item.misc.TokyoGhoulBook;
import com.github.draleren.item.quinque.DoujimaItem;
import com.github.draleren.item.quinque.FueguchiItem;
import com.github.draleren.item.quinque.QuinqueTiers;
import com.github.draleren.util.MaskMaterials;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The class has only static fields and no methods, and their initializers run in declaration order
 * when the class loads. ITEMS must stay first because every later initializer calls
 * ITEMS.register, and the compiler rejects a use of ITEMS above its declaration. A RegistryObject
 * read with get() before its registry event has fired fails, so callers must wait until
 * registration is done.
 */
public class ItemInit {
    /**
     * Each path given to register joins this namespace to form an id, for example
     * tokyoghoulmod:kakuhou_c. The game looks up models, textures and language entries by that id,
     * and worlds save items by it, so renaming a path leaves those resources and saved stacks
     * unmatched. Forge's DeferredRegister throws IllegalArgumentException on a duplicate path, and
     * because that happens here during class loading, a copied line with an unchanged name stops
     * the mod from loading.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS,
            "tokyoghoulmod");


    /**
     * This is the only item in the register that calls m_41487_, here with 1, on its properties.
     * All other entries leave that setting at its default.
     */
    public static final RegistryObject<Item> TOKYOGHOUL_BOOK = ITEMS.register("tokyoghoul_book",
            () ->  new TokyoGhoulBook(new Item.Properties().m_41487_(1)));

    /**
     * Each kagune item has its own class and its own TokyoGhoulFoods constant passed through
     * m_41489_. Changing one constant therefore affects only that item, and all other behaviour
     * lives in the item's class.
     */
    public static final RegistryObject<Item> KANEKI_KAGUNE_4_ITEM = ITEMS.register("kaneki_kagune_4_item",
            () -> new KanekiKagune4Item(new Item.Properties()
                    .m_41489_(TokyoGhoulFoods.KANEKI_KAGUNE_4)));

    public static final RegistryObject<Item> KANEKI_KAGUNE_3_ITEM = ITEMS.register("kaneki_kagune_3_item",
            () -> new KanekiKagune3Item(new Item.Properties()
                    .m_41489_(TokyoGhoulFoods.KANEKI_KAGUNE_3)));

    public static final RegistryObject<Item> NISHIO_KAGUNE_ITEM = ITEMS.register("nishio_kagune_item",
            () -> new NishioKaguneItem(new Item.Properties()
                    .m_41489_(TokyoGhoulFoods.NISHIO_KAGUNE)));

    /**
     * The two Kirishima kagune, T and A, are separate classes with separate food constants. They
     * share nothing here except the naming pattern.
     */
    public static final RegistryObject<Item> KIRISHIMA_KAGUNE_T_ITEM = ITEMS.register("kirishima_kagune_t_item",
            () -> new KirishimaKaguneTItem(new Item.Properties()
                    .m_41489_(TokyoGhoulFoods.KIRISHIMA_KAGUNE_T)));

    public static final RegistryObject<Item> KIRISHIMA_KAGUNE_A_ITEM = ITEMS.register("kirishima_kagune_a_item",
            () -> new KirishimaKaguneAItem(new Item.Properties()
                    .m_41489_(TokyoGhoulFoods.KIRISHIMA_KAGUNE_A)));

    public static final RegistryObject<Item> TSUKIYAMA_KAGUNE_ITEM = ITEMS.register("tsukiyama_kagune_item",
            () -> new TsukiyamaKaguneItem(new Item.Properties()
                    .m_41489_(TokyoGhoulFoods.TSUKIYAMA_KAGUNE)));

    /**
     * Both quinques pass the same 6 and -2.4F and differ only in their QuinqueTiers entry and
     * their class. Editing these numbers on one line leaves the other quinque unchanged.
     */
    public static final RegistryObject<Item> DOUJIMA_ITEM = ITEMS.register("doujima_item",
            () -> new DoujimaItem(QuinqueTiers.DOUJIMA, 6, -2.4F, new Item.Properties()));

    public static final RegistryObject<Item> FUEGUCHI_ITEM = ITEMS.register("fueguchi_item",
            () -> new FueguchiItem(QuinqueTiers.FUEGUCHI, 6, -2.4F, new Item.Properties()));

    /**
     * The six kakuhou grades share one class and the single TokyoGhoulFoods.KAKUHOU constant. The
     * trailing string is the only argument that varies, so KakuhouItem can tell the grades apart
     * only through it. Each string repeats the suffix of its path: kakuhou_ss gets "ss" and
     * kakuhou_sss gets "sss".
     */
    public static final RegistryObject<Item> KAKUHOU_C = ITEMS.register("kakuhou_c",
            () -> new KakuhouItem(new Item.Properties()
                    .m_41489_(TokyoGhoulFoods.KAKUHOU), "c"));
    public static final RegistryObject<Item> KAKUHOU_B = ITEMS.register("kakuhou_b",
            () -> new KakuhouItem(new Item.Properties()
                    .m_41489_(TokyoGhoulFoods.KAKUHOU), "b"));
    public static final RegistryObject<Item> KAKUHOU_A = ITEMS.register("kakuhou_a",
            () -> new KakuhouItem(new Item.Properties()
                    .m_41489_(TokyoGhoulFoods.KAKUHOU), "a"));
    public static final RegistryObject<Item> KAKUHOU_S = ITEMS.register("kakuhou_s",
            () -> new KakuhouItem(new Item.Properties()
                    .m_41489_(TokyoGhoulFoods.KAKUHOU), "s"));
    public static final RegistryObject<Item> KAKUHOU_SS = ITEMS.register("kakuhou_ss",
            () -> new KakuhouItem(new Item.Properties()
                    .m_41489_(TokyoGhoulFoods.KAKUHOU), "ss"));
    public static final RegistryObject<Item> KAKUHOU_SSS = ITEMS.register("kakuhou_sss",
            () -> new KakuhouItem(new Item.Properties()
                    .m_41489_(TokyoGhoulFoods.KAKUHOU), "sss"));

    /**
     * Every RC cell in the register reuses TokyoGhoulFoods.KAKUHOU instead of a constant of its
     * own. The trailing integer follows the family word in the path: 0 for every ukaku path, 1 for
     * koukaku, 2 for rinkaku and 3 for bikaku. Colour and the compressed_3 or compressed_9 prefix
     * do not change it. As a result, all nine ukaku cells, orange, red and black, plain or
     * compressed, give RCCellItem identical arguments and differ only by registry id.
     */
    public static final RegistryObject<Item> ORANGE_UKAKU_RC_CELL = ITEMS.register("orange_ukaku_rc_cell",
            () -> new RCCellItem(new Item.Properties()
                    .m_41489_(TokyoGhoulFoods.KAKUHOU), 0));
    public static final RegistryObject<Item> COMPRESSED_3_ORANGE_UKAKU_RC_CELL = ITEMS.register("compressed_3_orange_ukaku_rc_cell",
            () -> new RCCellItem(new Item.Properties()
                    .m_41489_(TokyoGhoulFoods.KAKUHOU), 0));
    public static final RegistryObject<Item> COMPRESSED_9_ORANGE_UKAKU_RC_CELL = ITEMS.register("compressed_9_orange_ukaku_rc_cell",
            () -> new RCCellItem(new Item.Properties()
                    .m_41489_(TokyoGhoulFoods.KAKUHOU), 0));
    /**
     * Red ukaku cells still pass 0 like the orange ones, so the colour word alone selects no
     * different constructor input.
     */
    public static final RegistryObject<Item> RED_UKAKU_RC_CELL = ITEMS.register("red_ukaku_rc_cell",
            () -> new RCCellItem(new Item.Properties()
                    .m_41489_(TokyoGhoulFoods.KAKUHOU), 0));
    public static final RegistryObject<Item> COMPRESSED_3_RED_UKAKU_RC_CELL = ITEMS.register("compressed_3_red_ukaku_rc_cell",
            () -> new RCCellItem(new Item.Properties()
                    .m_41489_(TokyoGhoulFoods.KAKUHOU), 0));
    public static final RegistryObject<Item> COMPRESSED_9_RED_UKAKU_RC_CELL = ITEMS.register("compressed_9_red_ukaku_rc_cell",
            () -> new RCCellItem(new Item.Properties()
                    .m_41489_(TokyoGhoulFoods.KAKUHOU), 0));
    public static final RegistryObject<Item> BLACK_UKAKU_RC_CELL = ITEMS.register("black_ukaku_rc_cell",
            () -> new RCCellItem(new Item.Properties()
                    .m_41489_(TokyoGhoulFoods.KAKUHOU), 0));
    public static final RegistryObject<Item> COMPRESSED_3_BLACK_UKAKU_RC_CELL = ITEMS.register("compressed_3_black_ukaku_rc_cell",
            () -> new RCCellItem(new Item.Properties()
                    .m_41489_(TokyoGhoulFoods.KAKUHOU), 0));
    public static final RegistryObject<Item> COMPRESSED_9_BLACK_UKAKU_RC_CELL = ITEMS.register("compressed_9_black_ukaku_rc_cell",
            () -> new RCCellItem(new Item.Properties()
                    .m_41489_(TokyoGhoulFoods.KAKUHOU), 0));

    /**
     * All three rinkaku cells pass 2, which is the same number the rinkaku villager ghoul spawn
     * eggs pass further down.
     */
    public static final RegistryObject<Item> RED_RINKAKU_RC_CELL = ITEMS.register("red_rinkaku_rc_cell",
            () -> new RCCellItem(new Item.Properties()
                     .m_41489_(TokyoGhoulFoods.KAKUHOU), 2));
    public static final RegistryObject<Item> COMPRESSED_3_RED_RINKAKU_RC_CELL = ITEMS.register("compressed_3_red_rinkaku_rc_cell",
            () -> new RCCellItem(new Item.Properties()
                    .m_41489_(TokyoGhoulFoods.KAKUHOU), 2));
    public static final RegistryObject<Item> COMPRESSED_9_RED_RINKAKU_RC_CELL = ITEMS.register("compressed_9_red_rinkaku_rc_cell",
                    () -> new RCCellItem(new Item.Properties()
                            .m_41489_(TokyoGhoulFoods.KAKUHOU), 2));

    /**
     * Bikaku cells pass 3, which matches the bikaku spawn eggs below.
     */
    public static final RegistryObject<Item> BLUE_BIKAKU_RC_CELL = ITEMS.register("blue_bikaku_rc_cell",
            () -> new RCCellItem(new Item.Properties()
                    .m_41489_(TokyoGhoulFoods.KAKUHOU), 3));
    public static final RegistryObject<Item> COMPRESSED_3_BLUE_BIKAKU_RC_CELL = ITEMS.register("compressed_3_blue_bikaku_rc_cell",
            () -> new RCCellItem(new Item.Properties()
                    .m_41489_(TokyoGhoulFoods.KAKUHOU), 3));
    public static final RegistryObject<Item> COMPRESSED_9_BLUE_BIKAKU_RC_CELL = ITEMS.register("compressed_9_blue_bikaku_rc_cell",
            () -> new RCCellItem(new Item.Properties()
                    .m_41489_(TokyoGhoulFoods.KAKUHOU), 3));
    
    /**
     * Koukaku cells pass 1 for both the purple and the red colour. The two colours therefore
     * produce six items with identical RCCellItem arguments.
     */
    public static final RegistryObject<Item> PURPLE_KOUKAKU_RC_CELL = ITEMS.register("purple_koukaku_rc_cell",
            () -> new RCCellItem(new Item.Properties()
                    .m_41489_(TokyoGhoulFoods.KAKUHOU), 1));
    public static final RegistryObject<Item> COMPRESSED_3_PURPLE_KOUKAKU_RC_CELL = ITEMS.register("compressed_3_purple_koukaku_rc_cell",
            () -> new RCCellItem(new Item.Properties()
                    .m_41489_(TokyoGhoulFoods.KAKUHOU), 1));
    public static final RegistryObject<Item> COMPRESSED_9_PURPLE_KOUKAKU_RC_CELL = ITEMS.register("compressed_9_purple_koukaku_rc_cell",
            () -> new RCCellItem(new Item.Properties()
                    .m_41489_(TokyoGhoulFoods.KAKUHOU), 1));
    public static final RegistryObject<Item> RED_KOUKAKU_RC_CELL = ITEMS.register("red_koukaku_rc_cell",
            () -> new RCCellItem(new Item.Properties()
                    .m_41489_(TokyoGhoulFoods.KAKUHOU), 1));
    public static final RegistryObject<Item> COMPRESSED_3_RED_KOUKAKU_RC_CELL = ITEMS.register("compressed_3_red_koukaku_rc_cell",
            () -> new RCCellItem(new Item.Properties()
                    .m_41489_(TokyoGhoulFoods.KAKUHOU), 1));
    public static final RegistryObject<Item> COMPRESSED_9_RED_KOUKAKU_RC_CELL = ITEMS.register("compressed_9_red_koukaku_rc_cell",
            () -> new RCCellItem(new Item.Properties()
                    .m_41489_(TokyoGhoulFoods.KAKUHOU), 1));
    
    /**
     * The flesh items are plain Item instances with no subclass, so anything they do comes only
     * from the properties set here. All four raw kinds share TokyoGhoulFoods.HUMAN_FLESH,
     * including the evil, blue and witch variants, so changing that constant changes all four at
     * once.
     */
    public static final RegistryObject<Item> HUMAN_FLESH = ITEMS.register("human_flesh",
            () -> new Item(new Item.Properties()
                    .m_41489_(TokyoGhoulFoods.HUMAN_FLESH)));
    public static final RegistryObject<Item> EVIL_HUMAN_FLESH = ITEMS.register("evil_human_flesh",
            () -> new Item(new Item.Properties()
                    .m_41489_(TokyoGhoulFoods.HUMAN_FLESH)));
    public static final RegistryObject<Item> EVIL_HUMAN_FLESH_BLUE = ITEMS.register("evil_human_flesh_blue",
            () -> new Item(new Item.Properties()
                    .m_41489_(TokyoGhoulFoods.HUMAN_FLESH)));
    public static final RegistryObject<Item> WITCH_FLESH = ITEMS.register("witch_flesh",
            () -> new Item(new Item.Properties()
                    .m_41489_(TokyoGhoulFoods.HUMAN_FLESH)));

    /**
     * All four cooked kinds share TokyoGhoulFoods.COOKED_HUMAN_FLESH, mirroring the way the raw
     * kinds share one constant.
     */
    public static final RegistryObject<Item> COOKED_HUMAN_FLESH = ITEMS.register("cooked_human_flesh",
            () -> new Item(new Item.Properties()
                    .m_41489_(TokyoGhoulFoods.COOKED_HUMAN_FLESH)));
    public static final RegistryObject<Item> COOKED_EVIL_HUMAN_FLESH = ITEMS.register("cooked_evil_human_flesh",
            () -> new Item(new Item.Properties()
                    .m_41489_(TokyoGhoulFoods.COOKED_HUMAN_FLESH)));
    public static final RegistryObject<Item> COOKED_EVIL_HUMAN_FLESH_BLUE = ITEMS.register("cooked_evil_human_flesh_blue",
            () -> new Item(new Item.Properties()
                    .m_41489_(TokyoGhoulFoods.COOKED_HUMAN_FLESH)));
    public static final RegistryObject<Item> COOKED_WITCH_FLESH = ITEMS.register("cooked_witch_flesh",
            () -> new Item(new Item.Properties()
                    .m_41489_(TokyoGhoulFoods.COOKED_HUMAN_FLESH)));

    /**
     * These fields are typed ArmorItem, so get() returns an ArmorItem without a cast, and the
     * supplier compiles only because MaskItem is an ArmorItem. ArmorItem.Type.HELMET places every
     * mask in the head slot. Each mask takes its material from its own MaskMaterials entry and
     * also receives a trailing string.
     */
    public static final RegistryObject<ArmorItem> KANEKI_MASK = ITEMS.register("kaneki_mask",
            () -> new MaskItem(MaskMaterials.KANEKI_MASK, ArmorItem.Type.HELMET,
                    new Item.Properties(), "ken_kaneki"));
    public static final RegistryObject<ArmorItem> KIRISHIMA_T_MASK = ITEMS.register("kirishima_t_mask",
            () -> new MaskItem(MaskMaterials.KIRISHIMA_T_MASK, ArmorItem.Type.HELMET,
                    new Item.Properties(), "touka_kirishima"));
    public static final RegistryObject<ArmorItem> KIRISHIMA_A_MASK = ITEMS.register("kirishima_a_mask",
            () -> new MaskItem(MaskMaterials.KIRISHIMA_A_MASK, ArmorItem.Type.HELMET,
                    new Item.Properties(), "ayato_kirishima"));
    /**
     * This second Ayato mask passes the same "ayato_kirishima" string as the first but has its own
     * material, KIRISHIMA_A_2_MASK. Anything MaskItem derives from the string is therefore shared
     * by the two masks, while material values are not.
     */
    public static final RegistryObject<ArmorItem> KIRISHIMA_A_2_MASK = ITEMS.register("kirishima_a_2_mask",
            () -> new MaskItem(MaskMaterials.KIRISHIMA_A_2_MASK, ArmorItem.Type.HELMET,
                    new Item.Properties(), "ayato_kirishima"));
    public static final RegistryObject<ArmorItem> TSUKIYAMA_MASK = ITEMS.register("tsukiyama_mask",
            () -> new MaskItem(MaskMaterials.TSUKIYAMA_MASK, ArmorItem.Type.HELMET,
                    new Item.Properties(), "shuu_tsukiyama"));

    /**
     * ForgeSpawnEggItem receives the EntityInit RegistryObject itself, not an EntityType, and
     * resolves it later. Because of this, the entity type does not have to exist yet when this
     * item supplier runs. The two ints are the egg's base and spot colours in 0xRRGGBB form, and
     * several eggs reuse the same values.
     */
    public static final RegistryObject<ForgeSpawnEggItem> AMON_INVESTIGATOR_SPAWN_EGG = ITEMS.register("amon_investigator_spawn_egg",
            () -> new ForgeSpawnEggItem(EntityInit.AMON_INVESTIGATOR_ENTITY, 0x1A1A1A,
                    0x5555, new Item.Properties()));
    public static final RegistryObject<ForgeSpawnEggItem> MADO_INVESTIGATOR_SPAWN_EGG = ITEMS.register("mado_investigator_spawn_egg",
            () -> new ForgeSpawnEggItem(EntityInit.MADO_INVESTIGATOR_ENTITY, 0xE0E0E0,
                    0x785F4E, new Item.Properties()));
    public static final RegistryObject<ForgeSpawnEggItem> DOUJIMA_VILLAGER_INVESTIGATOR_SPAWN_EGG = ITEMS.register("doujima_villager_investigator_spawn_egg",
            () -> new ForgeSpawnEggItem(EntityInit.DOUJIMA_VILLAGER_INVESTIGATOR_ENTITY, 0x563C33,
                    0x5555, new Item.Properties()));
    public static final RegistryObject<ForgeSpawnEggItem> KIRISHIMA_GHOUL_T_SPAWN_EGG = ITEMS.register("kirishima_ghoul_t_spawn_egg",
            () -> new ForgeSpawnEggItem(EntityInit.KIRISHIMA_GHOUL_T_ENTITY, 0x2D2B45,
                    0xE88C08, new Item.Properties()));
    public static final RegistryObject<ForgeSpawnEggItem> KIRISHIMA_GHOUL_A_SPAWN_EGG = ITEMS.register("kirishima_ghoul_a_spawn_egg",
            () -> new ForgeSpawnEggItem(EntityInit.KIRISHIMA_GHOUL_A_ENTITY, 0x373F5E,
                    0xE88C08, new Item.Properties()));
    public static final RegistryObject<ForgeSpawnEggItem> TSUKIYAMA_GHOUL_SPAWN_EGG = ITEMS.register("tsukiyama_ghoul_spawn_egg",
            () -> new ForgeSpawnEggItem(EntityInit.TSUKIYAMA_GHOUL_ENTITY, 0x844EC2,
                    0x4A3B5B, new Item.Properties()));
    public static final RegistryObject<ForgeSpawnEggItem> KANEKI_GHOUL_3_SPAWN_EGG = ITEMS.register("kaneki_ghoul_3_spawn_egg",
            () -> new ForgeSpawnEggItem(EntityInit.KANEKI_GHOUL_3_ENTITY, 0x000000,
                    0xFFFFFF, new Item.Properties()));
    public static final RegistryObject<ForgeSpawnEggItem> KANEKI_GHOUL_4_SPAWN_EGG = ITEMS.register("kaneki_ghoul_4_spawn_egg",
            () -> new ForgeSpawnEggItem(EntityInit.KANEKI_GHOUL_4_ENTITY, 0x000000,
                    0x941400, new Item.Properties()));
    public static final RegistryObject<ForgeSpawnEggItem> NISHIO_GHOUL_SPAWN_EGG = ITEMS.register("nishio_ghoul_spawn_egg",
            () -> new ForgeSpawnEggItem(EntityInit.NISHIO_GHOUL_ENTITY, 0xAD813E,
                    0x3C85E5, new Item.Properties()));

    /**
     * GhoulSpawnEggItem adds two trailing arguments: a rank string, "c" or "b", and an integer
     * numbered like the RC cells above. For example, 0 is ukaku and 3 is bikaku. All eight
     * villager ghoul eggs share base colour 0x563C33, and the spot colour follows the integer: 0
     * pairs with 0xE88C08, 1 with 0x4A3B5B, 2 with 0x941400 and 3 with 0x3C85E5. Within each c and
     * b pair, only the entity and the rank string change.
     */
    public static final RegistryObject<GhoulSpawnEggItem> VILLAGER_GHOUL_C_UKAKU_SPAWN_EGG = ITEMS.register("villager_ghoul_c_ukaku_spawn_egg",
            () -> new GhoulSpawnEggItem(EntityInit.VILLAGER_GHOUL_C_UKAKU_ENTITY, 0x563C33,
                    0xE88C08, new Item.Properties(), "c", 0));
    public static final RegistryObject<GhoulSpawnEggItem> VILLAGER_GHOUL_B_UKAKU_SPAWN_EGG = ITEMS.register("villager_ghoul_b_ukaku_spawn_egg",
            () -> new GhoulSpawnEggItem(EntityInit.VILLAGER_GHOUL_B_UKAKU_ENTITY, 0x563C33,
                    0xE88C08, new Item.Properties(), "b", 0));
    public static final RegistryObject<GhoulSpawnEggItem> VILLAGER_GHOUL_C_KOUKAKU_SPAWN_EGG = ITEMS.register("villager_ghoul_c_koukaku_spawn_egg",
            () -> new GhoulSpawnEggItem(EntityInit.VILLAGER_GHOUL_C_KOUKAKU_ENTITY, 0x563C33,
                    0x4A3B5B, new Item.Properties(), "c", 1));
    public static final RegistryObject<GhoulSpawnEggItem> VILLAGER_GHOUL_B_KOUKAKU_SPAWN_EGG = ITEMS.register("villager_ghoul_b_koukaku_spawn_egg",
            () -> new GhoulSpawnEggItem(EntityInit.VILLAGER_GHOUL_B_KOUKAKU_ENTITY, 0x563C33,
                    0x4A3B5B, new Item.Properties(), "b", 1));
    public static final RegistryObject<GhoulSpawnEggItem> VILLAGER_GHOUL_C_RINKAKU_SPAWN_EGG = ITEMS.register("villager_ghoul_c_rinkaku_spawn_egg",
            () -> new GhoulSpawnEggItem(EntityInit.VILLAGER_GHOUL_C_RINKAKU_ENTITY, 0x563C33,
                    0x941400, new Item.Properties(), "c", 2));
    public static final RegistryObject<GhoulSpawnEggItem> VILLAGER_GHOUL_B_RINKAKU_SPAWN_EGG = ITEMS.register("villager_ghoul_b_rinkaku_spawn_egg",
            () -> new GhoulSpawnEggItem(EntityInit.VILLAGER_GHOUL_B_RINKAKU_ENTITY, 0x563C33,
                    0x941400, new Item.Properties(), "b", 2));
    public static final RegistryObject<GhoulSpawnEggItem> VILLAGER_GHOUL_C_BIKAKU_SPAWN_EGG = ITEMS.register("villager_ghoul_c_bikaku_spawn_egg",
            () -> new GhoulSpawnEggItem(EntityInit.VILLAGER_GHOUL_C_BIKAKU_ENTITY, 0x563C33,
                    0x3C85E5, new Item.Properties(), "c", 3));
    public static final RegistryObject<GhoulSpawnEggItem> VILLAGER_GHOUL_B_BIKAKU_SPAWN_EGG = ITEMS.register("villager_ghoul_b_bikaku_spawn_egg",
            () -> new GhoulSpawnEggItem(EntityInit.VILLAGER_GHOUL_B_BIKAKU_ENTITY, 0x563C33,
                    0x3C85E5, new Item.Properties(), "b", 3));

    /**
     * The ingot is a plain Item with default properties, so it has no behaviour beyond what the
     * base class gives.
     */
    public static final RegistryObject<Item> QUINQUE_STEEL_INGOT = ITEMS.register("quinque_steel_ingot",
            () -> new Item(new Item.Properties()));
    /**
     * BlockItem needs the actual Block, so BlockInit.QUINQUE_STEEL_BLOCK.get() is called inside
     * the supplier, which runs during item registration. Forge registers blocks before items, so
     * the block already exists at that point. Moving the get() call out of the lambda would run it
     * while this class loads, before any registration, and it would fail.
     */
    public static final RegistryObject<BlockItem> QUINQUE_STEEL_BLOCK = ITEMS.register("quinque_steel_block",
            () -> new BlockItem(BlockInit.QUINQUE_STEEL_BLOCK.get(), new Item.Properties()));
}
