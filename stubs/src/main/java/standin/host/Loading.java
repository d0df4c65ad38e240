// The stand-in's host: the registry events and the mod-bus events, posted in Forge's order.
package standin.host;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

/** What FML does between constructing the mods and starting the game. */
final class Loading {
    private Loading() {
    }

    /** One RegisterEvent per registry, in Forge's order, on every mod bus; prints what each mod added. */
    static void postRegistries(List<ModLoader.LoadedMod> mods, PrintStream out) {
        for (ForgeRegistry<?> registry : ForgeRegistry.registries()) {
            for (ModLoader.LoadedMod mod : mods) {
                postTo(mod, new RegisterEvent(registry));
            }
            for (ModLoader.LoadedMod mod : mods) {
                long count = registry.getKeys().stream().filter(k -> k.getNamespace().equals(mod.modId)).count();
                if (count > 0) {
                    out.println("[register] " + registry.getRegistryName() + ": " + count + " from " + mod.modId);
                }
            }
        }
    }

    /** The mod-bus events after the registries, in Forge's order (common, then client, then creative tabs). */
    static void postModEvents(List<ModLoader.LoadedMod> mods, PrintStream out) {
        for (ModLoader.LoadedMod mod : mods) {
            // Every config is loaded here at once, at its defaults. Forge reads client and common
            // configs from files in the config folder during loading, and reads server configs
            // only when a world starts.
            for (ModConfig config : mod.context.getConfigs()) {
                postTo(mod, new ModConfigEvent.Loading(config));
                out.println("[config] " + config.getFileName() + " loaded (defaults)");
            }
        }
        List<String> capabilities = new ArrayList<>();
        each(mods, new RegisterCapabilitiesEvent() {
            @Override
            public <T> void register(Class<T> type) {
                capabilities.add(type.getSimpleName());
                super.register(type);
            }
        }, out);
        out.println("[capabilities] " + capabilities.size() + " registered: " + String.join(", ", capabilities));
        List<String> attributes = new ArrayList<>();
        each(mods, new EntityAttributeCreationEvent() {
            @Override
            public void put(EntityType<? extends LivingEntity> entity, AttributeSupplier map) {
                super.put(entity, map);
                attributes.add(String.valueOf(ForgeRegistries.ENTITY_TYPES.getKey(entity)));
            }
        }, out);
        out.println("[attributes] " + attributes.size() + " entity types given default attributes");
        SpawnPlacementRegisterEvent placements = new SpawnPlacementRegisterEvent();
        each(mods, placements, out);
        placements.registerAll();
        for (ModLoader.LoadedMod mod : mods) {
            long count = ForgeRegistries.ENTITY_TYPES.getKeys().stream()
                    .filter(id -> id.getNamespace().equals(mod.modId) && SpawnPlacements.hasPlacement(ForgeRegistries.ENTITY_TYPES.getValue(id))).count();
            out.println("[spawn] " + count + " spawn placements for " + mod.modId + " entity types");
        }
        // Here the mods receive this event one after another on the calling thread. Forge
        // dispatches common and client setup to the mods in parallel on worker threads.
        each(mods, new FMLCommonSetupEvent(), out);
        for (SimpleChannel channel : NetworkRegistry.channels()) {
            out.println("[network] channel " + channel.describe());
        }
        ClientLoading.postClientModEvents(mods, out);
        each(mods, new FMLClientSetupEvent(), out);
        buildCreativeTabs(mods, out);
    }

    /** Builds every creative tab (its generator, then BuildCreativeModeTabContentsEvent) and lists the mods' tabs. */
    static void buildCreativeTabs(List<ModLoader.LoadedMod> mods, PrintStream out) {
        CreativeModeTab.ItemDisplayParameters parameters = new CreativeModeTab.ItemDisplayParameters(true);
        ForgeRegistry<CreativeModeTab> tabs = tabRegistry();
        for (ResourceLocation id : tabs.getKeys()) {
            CreativeModeTab tab = tabs.getValue(id);
            tab.buildContents(parameters);
            ResourceKey<CreativeModeTab> key = ResourceKey.m_135785_(Registries.f_279569_, id);
            each(mods, new BuildCreativeModeTabContentsEvent(tab, key, parameters), out);
            StringBuilder items = new StringBuilder();
            for (ItemStack stack : tab.getDisplayItems()) {
                items.append(items.length() == 0 ? "" : ", ").append(Reporter.itemId(stack));
            }
            out.println("[tab] " + id + " \"" + tab.m_40786_().getString() + "\" icon=" + Reporter.itemId(tab.m_40787_())
                    + " " + tab.getDisplayItems().size() + " items: " + items);
        }
    }

    @SuppressWarnings("unchecked")
    private static ForgeRegistry<CreativeModeTab> tabRegistry() {
        for (ForgeRegistry<?> registry : ForgeRegistry.registries()) {
            if (registry.getRegistryKey().equals(Registries.f_279569_)) {
                return (ForgeRegistry<CreativeModeTab>) registry;
            }
        }
        throw new IllegalStateException("no creative mode tab registry");
    }

    /** Posts one event on every mod's bus (each mod's context current while it runs). */
    static void each(List<ModLoader.LoadedMod> mods, Event event, PrintStream out) {
        for (ModLoader.LoadedMod mod : mods) {
            postTo(mod, event);
        }
        Class<?> type = event.getClass().isAnonymousClass() ? event.getClass().getSuperclass() : event.getClass();
        out.println("[event] " + name(type) + " posted");
    }

    static void postTo(ModLoader.LoadedMod mod, Event event) {
        ModLoadingContext.setCurrent(mod.context);
        try {
            mod.bus().post(event);
        } finally {
            ModLoadingContext.setCurrent(null);
        }
    }

    static String name(Class<?> type) {
        return type.getEnclosingClass() != null ? name(type.getEnclosingClass()) + "." + type.getSimpleName() : type.getSimpleName();
    }
}
