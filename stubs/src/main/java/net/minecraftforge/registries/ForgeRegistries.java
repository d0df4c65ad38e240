// Plain stand-in for Forge: ForgeRegistries, the registries the mod and the vanilla stand-ins fill.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class ForgeRegistries {
    // Made in the order of Minecraft's registries, which is the order RegisterEvents are posted.
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = ForgeRegistry.of(key("sound_event"), null);
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = ForgeRegistry.of(key("mob_effect"), null);
    public static final IForgeRegistry<Block> BLOCKS = ForgeRegistry.of(Registries.f_256747_, "minecraft:air");
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = ForgeRegistry.of(key("entity_type"), "minecraft:pig");
    public static final IForgeRegistry<Item> ITEMS = ForgeRegistry.of(key("item"), "minecraft:air");
    public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = ForgeRegistry.of(key("particle_type"), null);
    public static final IForgeRegistry<Attribute> ATTRIBUTES = ForgeRegistry.of(key("attribute"), null);

    static {
        // Vanilla's creative tab registry, filled through DeferredRegister.create(Registries.f_279569_, ...).
        ForgeRegistry.of(Registries.f_279569_, null);
    }

    private static <T> ResourceKey<Registry<T>> key(String name) {
        return ResourceKey.m_135788_(new ResourceLocation("minecraft", name));
    }
}
