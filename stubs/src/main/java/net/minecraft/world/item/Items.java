// Plain stand-in for Minecraft: Items, the least the mod's calls need.
package net.minecraft.world.item;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

/** The vanilla items the mod names, plus a few the host hands out (plain bread, cake, an iron chestplate). */
public class Items {
    /** AIR */
    public static final Item f_41852_ = register("air", new BlockItem(Blocks.AIR, new Item.Properties()));
    /** ROTTEN_FLESH: 4 food, 0.1 saturation, meat, 80% chance of 30 s hunger */
    public static final Item f_42583_ = register("rotten_flesh", new Item(new Item.Properties().m_41489_(
            new FoodProperties.Builder().m_38760_(4).m_38758_(0.1F)
                    .m_38762_(new MobEffectInstance(MobEffects.f_19612_, 600, 0), 0.8F).m_38757_().m_38767_())));
    /** EMERALD */
    public static final Item f_42616_ = register("emerald", new Item(new Item.Properties()));
    /** Host/stand-in: a plain food (5 food, 0.6 saturation). */
    public static final Item BREAD = register("bread", new Item(new Item.Properties().m_41489_(
            new FoodProperties.Builder().m_38760_(5).m_38758_(0.6F).m_38767_())));
    /** Host/stand-in: the cake block's item. */
    public static final Item CAKE = register("cake", new BlockItem(Blocks.CAKE, new Item.Properties().m_41487_(1)));
    /** Host/stand-in: an iron chestplate (iron's material: durability 15 x 16, defense 6), so a player can wear chest armour. */
    public static final Item IRON_CHESTPLATE = register("iron_chestplate", new ArmorItem(new ArmorMaterial() {
        public int m_266425_(ArmorItem.Type type) { return 15 * 16; }
        public int m_7366_(ArmorItem.Type type) { return 6; }
        public int m_6646_() { return 9; }
        public SoundEvent m_7344_() { return SoundEvents.f_11678_; }
        public Ingredient m_6230_() { return Ingredient.m_43929_(); }
        public String m_6082_() { return "iron"; }
        public float m_6651_() { return 0; }
        public float m_6649_() { return 0; }
    }, ArmorItem.Type.CHESTPLATE, new Item.Properties()));

    private static Item register(String name, Item item) {
        ForgeRegistries.ITEMS.register(name, item);
        return item;
    }
}
