// Plain stand-in for Minecraft: DamageTypes, the keys of vanilla damage types, and the damage type registry.
package net.minecraft.world.damagesource;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class DamageTypes {
    private static final Map<ResourceKey<DamageType>, DamageType> TYPES = new LinkedHashMap<>();
    private static final Map<TagKey<DamageType>, Set<ResourceKey<DamageType>>> TAGS = new HashMap<>();

    /** IN_FIRE */
    public static final ResourceKey<DamageType> f_268631_ = vanilla("in_fire", 0.1F);
    /** LIGHTNING_BOLT */
    public static final ResourceKey<DamageType> f_268450_ = vanilla("lightning_bolt", 0.1F);
    /** ON_FIRE */
    public static final ResourceKey<DamageType> f_268468_ = vanilla("on_fire", 0.0F);
    /** LAVA */
    public static final ResourceKey<DamageType> f_268546_ = vanilla("lava", 0.1F);
    /** HOT_FLOOR */
    public static final ResourceKey<DamageType> f_268434_ = vanilla("hot_floor", 0.1F);
    /** IN_WALL */
    public static final ResourceKey<DamageType> f_268612_ = vanilla("in_wall", 0.0F);
    /** CRAMMING */
    public static final ResourceKey<DamageType> f_268613_ = vanilla("cramming", 0.0F);
    /** DROWN */
    public static final ResourceKey<DamageType> f_268722_ = vanilla("drown", 0.0F);
    /** STARVE */
    public static final ResourceKey<DamageType> f_268441_ = vanilla("starve", 0.0F);
    /** CACTUS */
    public static final ResourceKey<DamageType> f_268724_ = vanilla("cactus", 0.1F);
    /** FALL */
    public static final ResourceKey<DamageType> f_268515_ = vanilla("fall", 0.0F);
    /** FLY_INTO_WALL */
    public static final ResourceKey<DamageType> f_268493_ = vanilla("fly_into_wall", 0.0F);
    /** FELL_OUT_OF_WORLD */
    public static final ResourceKey<DamageType> f_268482_ = vanilla("out_of_world", 0.0F);
    /** GENERIC */
    public static final ResourceKey<DamageType> f_268752_ = vanilla("generic", 0.0F);
    /** MAGIC */
    public static final ResourceKey<DamageType> f_268444_ = vanilla("magic", 0.0F);
    /** WITHER */
    public static final ResourceKey<DamageType> f_268530_ = vanilla("wither", 0.0F);
    /** GENERIC_KILL */
    public static final ResourceKey<DamageType> f_286973_ = vanilla("generic_kill", 0.0F);
    /** MOB_ATTACK */
    public static final ResourceKey<DamageType> f_268433_ = vanilla("mob", 0.1F);
    // Named by their plain names: the mod never names these, the stand-in's own sources use them.
    public static final ResourceKey<DamageType> PLAYER_ATTACK = vanilla("player", 0.1F);
    public static final ResourceKey<DamageType> ARROW = vanilla("arrow", 0.1F);
    public static final ResourceKey<DamageType> MOB_PROJECTILE = vanilla("mob_projectile", 0.1F);
    public static final ResourceKey<DamageType> THORNS = vanilla("thorns", 0.1F);

    /** The vanilla types whose damage armor does not reduce. */
    private static final Set<ResourceKey<DamageType>> BYPASSES_ARMOR = Set.of(f_268468_, f_268612_, f_268613_, f_268722_,
            f_268493_, f_268752_, f_268530_, f_268441_, f_268515_, f_268444_, f_268482_, f_286973_);

    static {
        // Vanilla's damage type tags, for the stand-in's types in them.
        for (ResourceKey<DamageType> key : Set.of(f_268631_, f_268468_, f_268546_, f_268434_)) {
            bindTag(net.minecraft.tags.DamageTypeTags.f_268745_, key);
        }
        bindTag(net.minecraft.tags.DamageTypeTags.f_268549_, f_268515_);
        bindTag(net.minecraft.tags.DamageTypeTags.f_268581_, f_268722_);
    }

    /** Whether armor leaves this source's damage as it is. */
    public static boolean bypassesArmor(DamageSource source) {
        for (ResourceKey<DamageType> key : BYPASSES_ARMOR) {
            if (source.m_276093_(key)) return true;
        }
        return false;
    }

    private static ResourceKey<DamageType> vanilla(String name, float exhaustion) {
        ResourceKey<DamageType> key = ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("minecraft", name));
        TYPES.put(key, new DamageType(name, exhaustion));
        return key;
    }

    /** Host-only: registers a damage type read from data (e.g. data/<ns>/damage_type/<name>.json). */
    public static void register(ResourceKey<DamageType> key, DamageType type) {
        TYPES.put(key, type);
    }

    /** Host-only: puts a damage type into a tag (from data/<ns>/tags/damage_type). */
    public static void bindTag(TagKey<DamageType> tag, ResourceKey<DamageType> key) {
        TAGS.computeIfAbsent(tag, t -> new HashSet<>()).add(key);
    }

    /** The registered type for a key, or null. */
    public static DamageType get(ResourceKey<DamageType> key) {
        return TYPES.get(key);
    }

    /** Whether a key is in a tag. */
    public static boolean isInTag(TagKey<DamageType> tag, ResourceKey<DamageType> key) {
        Set<ResourceKey<DamageType>> keys = TAGS.get(tag);
        return keys != null && keys.contains(key);
    }

    /** Every registered key (vanilla and data). */
    public static Set<ResourceKey<DamageType>> keys() {
        return TYPES.keySet();
    }
}
