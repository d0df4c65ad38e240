/*
 * Entry point of the mod: the loader builds this class, and its constructor attaches the block,
 * item, creative-tab, entity and effect deferred registers to the mod event bus, registers the
 * COMMON config and hooks common setup, which registers the network packets. The static
 * TOKYO_GHOUL_TAB and BUILDER fields hold only suppliers, lambdas and method references, so the
 * ItemInit objects and damage types they name are read later, after registration has run. The
 * nested ClientModEvents class is loaded only on the physical client. It binds entity renderers,
 * model layer definitions, key mappings and extra item models, and adds the data-generation
 * provider that writes BUILDER's entries. Layer locations from TokyoGhoulLayers get their meshes
 * in registerLayer, while renderer classes for the entity types are bound separately in
 * registerRenderers.
 */
package com.github.draleren;

import com.github.draleren.client.TokyoGhoulKeyBindings;
import com.github.draleren.client.layer.TokyoGhoulLayers;
import com.github.draleren.client.model.common.ArmModel;
import com.github.draleren.client.model.ghoul.GhoulModel;
import com.github.draleren.client.model.ghoul.GhoulSlimModel;
import com.github.draleren.client.model.ghoul.VillagerGhoulModel;
import com.github.draleren.client.model.investigator.InvestigatorModel;
import com.github.draleren.client.model.investigator.VillagerInvestigatorModel;
import com.github.draleren.client.model.kagune.FueguchiHandleModel;
import com.github.draleren.client.model.kagune.FueguchiModel;
import com.github.draleren.client.model.kagune.KaguneLLModel;
import com.github.draleren.client.model.kagune.KaguneLModel;
import com.github.draleren.client.model.kagune.KaguneMModel;
import com.github.draleren.client.model.kagune.KaguneSModel;
import com.github.draleren.client.model.kagune.SpiralKaguneLModel;
import com.github.draleren.client.model.kagune.SpiralKaguneMModel;
import com.github.draleren.client.model.kagune.SpiralKaguneSModel;
import com.github.draleren.client.model.kagune.SwordBaseKaguneModel;
import com.github.draleren.client.model.kagune.SwordMiddleKaguneModel;
import com.github.draleren.client.model.kagune.SwordTipKaguneModel;
import com.github.draleren.client.renderer.ghoul.KanekiGhoul3Renderer;
import com.github.draleren.client.renderer.ghoul.KanekiGhoul4Renderer;
import com.github.draleren.client.renderer.ghoul.KirishimaGhoulARenderer;
import com.github.draleren.client.renderer.ghoul.KirishimaGhoulTRenderer;
import com.github.draleren.client.renderer.ghoul.NishioGhoulRenderer;
import com.github.draleren.client.renderer.ghoul.TsukiyamaGhoulRenderer;
import com.github.draleren.client.renderer.ghoul.VillagerGhoulRenderer;
import com.github.draleren.client.renderer.investigator.AmonInvestigatorRenderer;
import com.github.draleren.client.renderer.investigator.MadoInvestigatorRenderer;
import com.github.draleren.client.renderer.investigator.VillagerInvestigatorRenderer;
import com.github.draleren.client.renderer.kagune.kaneki.KanekiKaguneLRenderer;
import com.github.draleren.client.renderer.kagune.kaneki.KanekiKaguneMRenderer;
import com.github.draleren.client.renderer.kagune.kaneki.KanekiKaguneSRenderer;
import com.github.draleren.client.renderer.kagune.kirishima.KirishimaKaguneBlackLRenderer;
import com.github.draleren.client.renderer.kagune.kirishima.KirishimaKaguneBlackMRenderer;
import com.github.draleren.client.renderer.kagune.kirishima.KirishimaKaguneBlackSRenderer;
import com.github.draleren.client.renderer.kagune.kirishima.KirishimaKaguneOrangeLRenderer;
import com.github.draleren.client.renderer.kagune.kirishima.KirishimaKaguneOrangeMRenderer;
import com.github.draleren.client.renderer.kagune.kirishima.KirishimaKaguneOrangeSRenderer;
import com.github.draleren.client.renderer.kagune.kirishima.KirishimaKaguneProjectileOrangeRenderer;
import com.github.draleren.client.renderer.kagune.kirishima.KirishimaKaguneProjectileRedRenderer;
import com.github.draleren.client.renderer.kagune.kirishima.KirishimaKaguneRedLRenderer;
import com.github.draleren.client.renderer.kagune.kirishima.KirishimaKaguneRedMRenderer;
import com.github.draleren.client.renderer.kagune.kirishima.KirishimaKaguneRedSRenderer;
import com.github.draleren.client.renderer.kagune.nishio.NishioKaguneLLRenderer;
import com.github.draleren.client.renderer.kagune.nishio.NishioKaguneLRenderer;
import com.github.draleren.client.renderer.kagune.nishio.NishioKaguneMRenderer;
import com.github.draleren.client.renderer.kagune.nishio.NishioKaguneSRenderer;
import com.github.draleren.client.renderer.kagune.tsukiyama.TsukiyamaKaguneArmRenderer;
import com.github.draleren.client.renderer.kagune.tsukiyama.TsukiyamaKaguneLRenderer;
import com.github.draleren.client.renderer.kagune.tsukiyama.TsukiyamaKaguneMRenderer;
import com.github.draleren.client.renderer.kagune.tsukiyama.TsukiyamaKaguneOriginRenderer;
import com.github.draleren.client.renderer.kagune.tsukiyama.TsukiyamaKaguneSRenderer;
import com.github.draleren.client.renderer.kagune.tsukiyama.TsukiyamaKaguneSwordBaseRenderer;
import com.github.draleren.client.renderer.kagune.tsukiyama.TsukiyamaKaguneSwordMiddleRenderer;
import com.github.draleren.client.renderer.kagune.tsukiyama.TsukiyamaKaguneSwordTipRenderer;
import com.github.draleren.client.renderer.quinque.DoujimaArmRenderer;
import com.github.draleren.client.renderer.quinque.DoujimaRenderer;
import com.github.draleren.client.renderer.quinque.FueguchiArmRenderer;
import com.github.draleren.client.renderer.quinque.FueguchiHandleRenderer;
import com.github.draleren.client.renderer.quinque.FueguchiOriginRenderer;
import com.github.draleren.client.renderer.quinque.FueguchiRenderer;
import com.github.draleren.init.BlockInit;
import com.github.draleren.init.EffectInit;
import com.github.draleren.init.EntityInit;
import com.github.draleren.init.ItemInit;
import com.github.draleren.network.common.PacketHandler;
import com.github.draleren.util.TokyoGhoulDamageTypes;
import com.mojang.logging.LogUtils;

import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.data.DatapackBuiltinEntriesProvider;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

import org.slf4j.Logger;

/**
 * The id string in the annotation equals MODID, and the loader constructs this class once, passing
 * the loading context that the constructor reads its mod bus from.
 */
@Mod("tokyoghoulmod")
public class TokyoGhoulMod {
    /**
     * Namespace for every ResourceLocation built in this class, and the modid that the nested
     * subscriber annotation and the datapack provider filter on.
     */
    public static final String MODID = "tokyoghoulmod";
    // Directly reference a slf4j logger
    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Deferred register typed to CreativeModeTab under this mod's namespace, using the registry
     * key f_279569_ as it stands; its entries only become real once the constructor attaches it to
     * the mod event bus.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, "tokyoghoulmod");
    /**
     * The tab is registered as tokyoghoultab. The builder receives only suppliers and lambdas, so
     * the ItemInit RegistryObjects are read when the game asks for the icon or the contents, after
     * items exist. Calling get() while this static field initialises would fail, because item
     * registration has not run at class-load time. withTabsBefore names the vanilla tab that comes
     * before this one in the tab order.
     */
    public static final RegistryObject<CreativeModeTab> TOKYO_GHOUL_TAB = CREATIVE_MODE_TABS.register("tokyoghoultab", () -> CreativeModeTab.builder()
            .withTabsBefore(CreativeModeTabs.f_256797_)
            .m_257737_(() -> ItemInit.KANEKI_KAGUNE_4_ITEM.get().m_7968_())
            .m_257501_((parameters, output) -> {
                // The callback hands each item to output, group by group as separated by blank
                // lines: guide book, kagune items, quinque weapons, kakuhou grades, RC cells with
                // their COMPRESSED_3 and COMPRESSED_9 forms, quinque steel, flesh raw then cooked,
                // masks, and spawn eggs. An item added to ItemInit but not listed in this callback
                // is not placed by it.
                output.m_246326_(ItemInit.TOKYOGHOUL_BOOK.get());

                output.m_246326_(ItemInit.KIRISHIMA_KAGUNE_T_ITEM.get());
                output.m_246326_(ItemInit.KIRISHIMA_KAGUNE_A_ITEM.get());
                output.m_246326_(ItemInit.TSUKIYAMA_KAGUNE_ITEM.get());
                output.m_246326_(ItemInit.KANEKI_KAGUNE_3_ITEM.get());
                output.m_246326_(ItemInit.KANEKI_KAGUNE_4_ITEM.get());
                output.m_246326_(ItemInit.NISHIO_KAGUNE_ITEM.get());

                // Quinque weapon items; their in-world pieces are separate entity types with
                // renderers bound in registerRenderers.
                output.m_246326_(ItemInit.DOUJIMA_ITEM.get());
                output.m_246326_(ItemInit.FUEGUCHI_ITEM.get());

                output.m_246326_(ItemInit.KAKUHOU_C.get());
                output.m_246326_(ItemInit.KAKUHOU_B.get());
                output.m_246326_(ItemInit.KAKUHOU_A.get());
                output.m_246326_(ItemInit.KAKUHOU_S.get());
                output.m_246326_(ItemInit.KAKUHOU_SS.get());
                output.m_246326_(ItemInit.KAKUHOU_SSS.get());

                // Each RC cell colour comes as a base item followed by its COMPRESSED_3 and
                // COMPRESSED_9 forms, ukaku first with three colours, then koukaku, rinkaku and
                // bikaku.
                output.m_246326_(ItemInit.ORANGE_UKAKU_RC_CELL.get());
                output.m_246326_(ItemInit.COMPRESSED_3_ORANGE_UKAKU_RC_CELL.get());
                output.m_246326_(ItemInit.COMPRESSED_9_ORANGE_UKAKU_RC_CELL.get());
                output.m_246326_(ItemInit.RED_UKAKU_RC_CELL.get());
                output.m_246326_(ItemInit.COMPRESSED_3_RED_UKAKU_RC_CELL.get());
                output.m_246326_(ItemInit.COMPRESSED_9_RED_UKAKU_RC_CELL.get());
                output.m_246326_(ItemInit.BLACK_UKAKU_RC_CELL.get());
                output.m_246326_(ItemInit.COMPRESSED_3_BLACK_UKAKU_RC_CELL.get());
                output.m_246326_(ItemInit.COMPRESSED_9_BLACK_UKAKU_RC_CELL.get());

                output.m_246326_(ItemInit.PURPLE_KOUKAKU_RC_CELL.get());
                output.m_246326_(ItemInit.COMPRESSED_3_PURPLE_KOUKAKU_RC_CELL.get());
                output.m_246326_(ItemInit.COMPRESSED_9_PURPLE_KOUKAKU_RC_CELL.get());
                output.m_246326_(ItemInit.RED_KOUKAKU_RC_CELL.get());
                output.m_246326_(ItemInit.COMPRESSED_3_RED_KOUKAKU_RC_CELL.get());
                output.m_246326_(ItemInit.COMPRESSED_9_RED_KOUKAKU_RC_CELL.get());

                output.m_246326_(ItemInit.RED_RINKAKU_RC_CELL.get());
                output.m_246326_(ItemInit.COMPRESSED_3_RED_RINKAKU_RC_CELL.get());
                output.m_246326_(ItemInit.COMPRESSED_9_RED_RINKAKU_RC_CELL.get());

                output.m_246326_(ItemInit.BLUE_BIKAKU_RC_CELL.get());
                output.m_246326_(ItemInit.COMPRESSED_3_BLUE_BIKAKU_RC_CELL.get());
                output.m_246326_(ItemInit.COMPRESSED_9_BLUE_BIKAKU_RC_CELL.get());

                output.m_246326_(ItemInit.QUINQUE_STEEL_INGOT.get());
                output.m_246326_(ItemInit.QUINQUE_STEEL_BLOCK.get());

                // Raw flesh items are listed first, then the cooked items in the same order, so
                // each cooked entry sits four places after its raw one.
                output.m_246326_(ItemInit.HUMAN_FLESH.get());
                output.m_246326_(ItemInit.EVIL_HUMAN_FLESH.get());
                output.m_246326_(ItemInit.EVIL_HUMAN_FLESH_BLUE.get());
                output.m_246326_(ItemInit.WITCH_FLESH.get());
                output.m_246326_(ItemInit.COOKED_HUMAN_FLESH.get());
                output.m_246326_(ItemInit.COOKED_EVIL_HUMAN_FLESH.get());
                output.m_246326_(ItemInit.COOKED_EVIL_HUMAN_FLESH_BLUE.get());
                output.m_246326_(ItemInit.COOKED_WITCH_FLESH.get());

                output.m_246326_(ItemInit.KIRISHIMA_T_MASK.get());
                output.m_246326_(ItemInit.KIRISHIMA_A_MASK.get());
                output.m_246326_(ItemInit.KIRISHIMA_A_2_MASK.get());
                output.m_246326_(ItemInit.TSUKIYAMA_MASK.get());
                output.m_246326_(ItemInit.KANEKI_MASK.get());

                // Eggs for the named ghouls follow the same order as the kagune items listed
                // earlier in this callback.
                output.m_246326_(ItemInit.KIRISHIMA_GHOUL_T_SPAWN_EGG.get());
                output.m_246326_(ItemInit.KIRISHIMA_GHOUL_A_SPAWN_EGG.get());
                output.m_246326_(ItemInit.TSUKIYAMA_GHOUL_SPAWN_EGG.get());
                output.m_246326_(ItemInit.KANEKI_GHOUL_3_SPAWN_EGG.get());
                output.m_246326_(ItemInit.KANEKI_GHOUL_4_SPAWN_EGG.get());
                output.m_246326_(ItemInit.NISHIO_GHOUL_SPAWN_EGG.get());

                // Villager ghoul eggs alternate B and C for each of ukaku, koukaku, rinkaku and
                // bikaku; all eight entity types share VillagerGhoulRenderer in registerRenderers.
                output.m_246326_(ItemInit.VILLAGER_GHOUL_B_UKAKU_SPAWN_EGG.get());
                output.m_246326_(ItemInit.VILLAGER_GHOUL_C_UKAKU_SPAWN_EGG.get());
                output.m_246326_(ItemInit.VILLAGER_GHOUL_B_KOUKAKU_SPAWN_EGG.get());
                output.m_246326_(ItemInit.VILLAGER_GHOUL_C_KOUKAKU_SPAWN_EGG.get());
                output.m_246326_(ItemInit.VILLAGER_GHOUL_B_RINKAKU_SPAWN_EGG.get());
                output.m_246326_(ItemInit.VILLAGER_GHOUL_C_RINKAKU_SPAWN_EGG.get());
                output.m_246326_(ItemInit.VILLAGER_GHOUL_B_BIKAKU_SPAWN_EGG.get());
                output.m_246326_(ItemInit.VILLAGER_GHOUL_C_BIKAKU_SPAWN_EGG.get());

                // The DOUJIMA_VILLAGER egg's entity is drawn by the generic
                // VillagerInvestigatorRenderer rather than by a renderer class of its own.
                output.m_246326_(ItemInit.AMON_INVESTIGATOR_SPAWN_EGG.get());
                output.m_246326_(ItemInit.MADO_INVESTIGATOR_SPAWN_EGG.get());
                output.m_246326_(ItemInit.DOUJIMA_VILLAGER_INVESTIGATOR_SPAWN_EGG.get());
            })
            .m_257941_(Component.m_237115_("itemGroup.tokyoghoultab"))
            .m_257652_());
    /**
     * Datapack registry set used only by onGatherData. It holds the entries produced by
     * TokyoGhoulDamageTypes::createDamageTypes under the registry key f_268580_, and the datapack
     * provider writes them out as JSON files during data generation.
     */
    private static final RegistrySetBuilder BUILDER =
            new RegistrySetBuilder().m_254916_(Registries.f_268580_, TokyoGhoulDamageTypes::createDamageTypes);

    /**
     * Runs once at load, before any registry event fires. Attaching the deferred registers here is
     * what lets them take part in registration; moving these calls into a later setup event would
     * leave every RegistryObject without a value.
     */
    public TokyoGhoulMod(FMLJavaModLoadingContext context) {
        // Mod-specific bus that carries lifecycle and registry events, separate from the game-wide
        // MinecraftForge.EVENT_BUS used below.
        IEventBus modEventBus = context.getModEventBus();

        modEventBus.addListener(this::commonSetup);
        // Each register(modEventBus) call only subscribes that DeferredRegister to the registry
        // event, so the order of these lines does not set registration order, which the game fixes
        // per registry.
        BlockInit.BLOCKS.register(modEventBus);
        ItemInit.ITEMS.register(modEventBus);
        // Without this call TOKYO_GHOUL_TAB never gets a value and its icon and display lambdas
        // never run.
        CREATIVE_MODE_TABS.register(modEventBus);
        EntityInit.ENTITIES.register(modEventBus);
        EffectInit.EFFECTS.register(modEventBus);
        // Puts this instance on the game bus so that the non-static onServerStarting handler is
        // called; the static handlers in ClientModEvents are found through their own annotation
        // instead.
        MinecraftForge.EVENT_BUS.register(this);
        // On the mod bus this listener receives BuildCreativeModeTabContentsEvent once for each
        // tab being filled.
        modEventBus.addListener(this::addCreative);

        // Config.SPEC is registered as a COMMON config, which Forge loads on both the client and a
        // dedicated server.
        context.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    /**
     * Fired on the mod bus after registries are built, on both physical sides.
     */
    private void commonSetup(final FMLCommonSetupEvent event) {
        // Packet registration happens here so that it runs on both sides before any connection is
        // opened.
        PacketHandler.register();
    }

    /**
     * Body is empty, so the contents of this mod's tab come only from the display callback on
     * TOKYO_GHOUL_TAB, and this listener adds nothing to any other tab.
     */
    private void addCreative(BuildCreativeModeTabContentsEvent event) {}

    /**
     * Game-bus event, reached only because the constructor registered this instance; it logs and
     * does nothing else.
     */
    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        LOGGER.info("HELLO from server starting");
    }

    /**
     * Loaded only on the physical client because of value = Dist.CLIENT, so the renderer, model
     * and key mapping classes referenced below are not loaded by this subscriber on a dedicated
     * server. Its handlers are static, as the annotation-based subscriber requires, and they
     * listen on the MOD bus.
     */
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {

        /**
         * Runs on the client after common setup; it only logs.
         */
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            LOGGER.info("HELLO FROM CLIENT SETUP");
            // Logs a value reached from the client singleton through m_91094_ and then m_92546_.
            LOGGER.info("MINECRAFT NAME >> {}", Minecraft.m_91087_().m_91094_().m_92546_());
        }

        /**
         * Binds each entity type to a renderer factory, which the game calls later with a renderer
         * context, once per entity type. An entity type without an entry here has no renderer to
         * draw it. Several types reuse one factory; for example KANEKI_KAGUNE_L_ENTITY and
         * KANEKI_KAGUNE_EXTENDABLE_ENTITY both get KanekiKaguneLRenderer.
         */
        @SubscribeEvent
        public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
            //kagune
            event.registerEntityRenderer(EntityInit.KANEKI_KAGUNE_L_ENTITY.get(), KanekiKaguneLRenderer::new);
            event.registerEntityRenderer(EntityInit.KANEKI_KAGUNE_M_ENTITY.get(), KanekiKaguneMRenderer::new);
            event.registerEntityRenderer(EntityInit.KANEKI_KAGUNE_S_ENTITY.get(), KanekiKaguneSRenderer::new);
            // The extendable Kaneki segment is drawn by the same renderer class as the L segment.
            event.registerEntityRenderer(EntityInit.KANEKI_KAGUNE_EXTENDABLE_ENTITY.get(), KanekiKaguneLRenderer::new);

            event.registerEntityRenderer(EntityInit.NISHIO_KAGUNE_LL_ENTITY.get(), NishioKaguneLLRenderer::new);
            event.registerEntityRenderer(EntityInit.NISHIO_KAGUNE_L_ENTITY.get(), NishioKaguneLRenderer::new);
            event.registerEntityRenderer(EntityInit.NISHIO_KAGUNE_M_ENTITY.get(), NishioKaguneMRenderer::new);
            event.registerEntityRenderer(EntityInit.NISHIO_KAGUNE_S_ENTITY.get(), NishioKaguneSRenderer::new);
            // The extendable Nishio segment reuses the LL renderer, the largest size in Nishio's
            // set.
            event.registerEntityRenderer(EntityInit.NISHIO_KAGUNE_EXTENDABLE_ENTITY.get(), NishioKaguneLLRenderer::new);

            event.registerEntityRenderer(EntityInit.KIRISHIMA_KAGUNE_ORANGE_L_ENTITY.get(), KirishimaKaguneOrangeLRenderer::new);
            event.registerEntityRenderer(EntityInit.KIRISHIMA_KAGUNE_ORANGE_M_ENTITY.get(), KirishimaKaguneOrangeMRenderer::new);
            event.registerEntityRenderer(EntityInit.KIRISHIMA_KAGUNE_ORANGE_S_ENTITY.get(), KirishimaKaguneOrangeSRenderer::new);
            event.registerEntityRenderer(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get(), KirishimaKaguneRedLRenderer::new);
            event.registerEntityRenderer(EntityInit.KIRISHIMA_KAGUNE_RED_M_ENTITY.get(), KirishimaKaguneRedMRenderer::new);
            event.registerEntityRenderer(EntityInit.KIRISHIMA_KAGUNE_RED_S_ENTITY.get(), KirishimaKaguneRedSRenderer::new);
            event.registerEntityRenderer(EntityInit.KIRISHIMA_KAGUNE_BLACK_L_ENTITY.get(), KirishimaKaguneBlackLRenderer::new);
            event.registerEntityRenderer(EntityInit.KIRISHIMA_KAGUNE_BLACK_M_ENTITY.get(), KirishimaKaguneBlackMRenderer::new);
            event.registerEntityRenderer(EntityInit.KIRISHIMA_KAGUNE_BLACK_S_ENTITY.get(), KirishimaKaguneBlackSRenderer::new);
            // There are two projectile colours, orange and red, each with its own renderer class.
            event.registerEntityRenderer(EntityInit.KIRISHIMA_KAGUNE_PROJECTILE_ORANGE.get(), KirishimaKaguneProjectileOrangeRenderer::new);
            event.registerEntityRenderer(EntityInit.KIRISHIMA_KAGUNE_PROJECTILE_RED.get(), KirishimaKaguneProjectileRedRenderer::new);

            event.registerEntityRenderer(EntityInit.TSUKIYAMA_KAGUNE_L_ENTITY.get(), TsukiyamaKaguneLRenderer::new);
            event.registerEntityRenderer(EntityInit.TSUKIYAMA_KAGUNE_M_ENTITY.get(), TsukiyamaKaguneMRenderer::new);
            event.registerEntityRenderer(EntityInit.TSUKIYAMA_KAGUNE_S_ENTITY.get(), TsukiyamaKaguneSRenderer::new);
            // The origin segment has its own renderer, separate from the L, M and S segments.
            event.registerEntityRenderer(EntityInit.TSUKIYAMA_KAGUNE_ORIGIN_ENTITY.get(), TsukiyamaKaguneOriginRenderer::new);
            // The extendable Tsukiyama segment reuses TsukiyamaKaguneLRenderer, matching the
            // pattern used for Kaneki and Nishio.
            event.registerEntityRenderer(EntityInit.TSUKIYAMA_KAGUNE_EXTENDABLE_ENTITY.get(), TsukiyamaKaguneLRenderer::new);
            // The sword base, middle and tip are three distinct entity types, each with a renderer
            // class of its own.
            event.registerEntityRenderer(EntityInit.TSUKIYAMA_KAGUNE_SWORD_BASE_ENTITY.get(), TsukiyamaKaguneSwordBaseRenderer::new);
            event.registerEntityRenderer(EntityInit.TSUKIYAMA_KAGUNE_SWORD_MIDDLE_ENTITY.get(), TsukiyamaKaguneSwordMiddleRenderer::new);
            event.registerEntityRenderer(EntityInit.TSUKIYAMA_KAGUNE_SWORD_TIP_ENTITY.get(), TsukiyamaKaguneSwordTipRenderer::new);
            event.registerEntityRenderer(EntityInit.TSUKIYAMA_KAGUNE_ARM_ENTITY.get(), TsukiyamaKaguneArmRenderer::new);
            //investigator
            event.registerEntityRenderer(EntityInit.AMON_INVESTIGATOR_ENTITY.get(), AmonInvestigatorRenderer::new);
            event.registerEntityRenderer(EntityInit.MADO_INVESTIGATOR_ENTITY.get(), MadoInvestigatorRenderer::new);
            // Only this investigator uses the generic villager renderer; Amon and Mado each have a
            // named renderer.
            event.registerEntityRenderer(EntityInit.DOUJIMA_VILLAGER_INVESTIGATOR_ENTITY.get(), VillagerInvestigatorRenderer::new);
            //ghoul
            event.registerEntityRenderer(EntityInit.KANEKI_GHOUL_4_ENTITY.get(), KanekiGhoul4Renderer::new);
            event.registerEntityRenderer(EntityInit.KANEKI_GHOUL_3_ENTITY.get(), KanekiGhoul3Renderer::new);
            event.registerEntityRenderer(EntityInit.NISHIO_GHOUL_ENTITY.get(), NishioGhoulRenderer::new);
            event.registerEntityRenderer(EntityInit.KIRISHIMA_GHOUL_T_ENTITY.get(), KirishimaGhoulTRenderer::new);
            event.registerEntityRenderer(EntityInit.KIRISHIMA_GHOUL_A_ENTITY.get(), KirishimaGhoulARenderer::new);
            event.registerEntityRenderer(EntityInit.TSUKIYAMA_GHOUL_ENTITY.get(), TsukiyamaGhoulRenderer::new);
            // All eight villager ghoul variants, B and C for each of four kagune types, share one
            // renderer class.
            event.registerEntityRenderer(EntityInit.VILLAGER_GHOUL_C_UKAKU_ENTITY.get(), VillagerGhoulRenderer::new);
            event.registerEntityRenderer(EntityInit.VILLAGER_GHOUL_B_UKAKU_ENTITY.get(), VillagerGhoulRenderer::new);
            event.registerEntityRenderer(EntityInit.VILLAGER_GHOUL_C_KOUKAKU_ENTITY.get(), VillagerGhoulRenderer::new);
            event.registerEntityRenderer(EntityInit.VILLAGER_GHOUL_B_KOUKAKU_ENTITY.get(), VillagerGhoulRenderer::new);
            event.registerEntityRenderer(EntityInit.VILLAGER_GHOUL_C_RINKAKU_ENTITY.get(), VillagerGhoulRenderer::new);
            event.registerEntityRenderer(EntityInit.VILLAGER_GHOUL_B_RINKAKU_ENTITY.get(), VillagerGhoulRenderer::new);
            event.registerEntityRenderer(EntityInit.VILLAGER_GHOUL_C_BIKAKU_ENTITY.get(), VillagerGhoulRenderer::new);
            event.registerEntityRenderer(EntityInit.VILLAGER_GHOUL_B_BIKAKU_ENTITY.get(), VillagerGhoulRenderer::new);
            //quinque
            event.registerEntityRenderer(EntityInit.DOUJIMA_ENTITY.get(), DoujimaRenderer::new);
            event.registerEntityRenderer(EntityInit.DOUJIMA_EXTENDABLE_ENTITY.get(), DoujimaArmRenderer::new);
            event.registerEntityRenderer(EntityInit.FUEGUCHI_ENTITY.get(), FueguchiRenderer::new);
            event.registerEntityRenderer(EntityInit.FUEGUCHI_EXTENDABLE_ENTITY.get(), FueguchiArmRenderer::new);
            event.registerEntityRenderer(EntityInit.FUEGUCHI_ORIGIN_ENTITY.get(), FueguchiOriginRenderer::new);
            event.registerEntityRenderer(EntityInit.FUEGUCHI_HANDLE_ENTITY.get(), FueguchiHandleRenderer::new);
        }

        /**
         * Supplies the mesh for each layer location, which renderers bake models from through
         * their context, so a location without an entry here has no definition to bake. One
         * createBodyLayer can back several locations: KaguneLModel serves the Kaneki, Nishio and
         * Kirishima L layers and also DOUJIMA_LAYER.
         */
        @SubscribeEvent
        public static void registerLayer(EntityRenderersEvent.RegisterLayerDefinitions event) {
            //kagune
            event.registerLayerDefinition(TokyoGhoulLayers.KANEKI_KAGUNE_L_LAYER, KaguneLModel::createBodyLayer);
            event.registerLayerDefinition(TokyoGhoulLayers.KANEKI_KAGUNE_M_LAYER, KaguneMModel::createBodyLayer);
            event.registerLayerDefinition(TokyoGhoulLayers.KANEKI_KAGUNE_S_LAYER, KaguneSModel::createBodyLayer);

            // Nishio alone has an LL size, and KaguneLLModel is used only for this layer.
            event.registerLayerDefinition(TokyoGhoulLayers.NISHIO_KAGUNE_LL_LAYER, KaguneLLModel::createBodyLayer);
            event.registerLayerDefinition(TokyoGhoulLayers.NISHIO_KAGUNE_L_LAYER, KaguneLModel::createBodyLayer);
            event.registerLayerDefinition(TokyoGhoulLayers.NISHIO_KAGUNE_M_LAYER, KaguneMModel::createBodyLayer);
            event.registerLayerDefinition(TokyoGhoulLayers.NISHIO_KAGUNE_S_LAYER, KaguneSModel::createBodyLayer);

            // There is a single L, M and S layer set for Kirishima, although registerRenderers has
            // orange, red and black renderer classes for each size.
            event.registerLayerDefinition(TokyoGhoulLayers.KIRISHIMA_KAGUNE_L_LAYER, KaguneLModel::createBodyLayer);
            event.registerLayerDefinition(TokyoGhoulLayers.KIRISHIMA_KAGUNE_M_LAYER, KaguneMModel::createBodyLayer);
            event.registerLayerDefinition(TokyoGhoulLayers.KIRISHIMA_KAGUNE_S_LAYER, KaguneSModel::createBodyLayer);

            // Tsukiyama's segments use the spiral models instead of the plain kagune models used
            // by the other ghouls.
            event.registerLayerDefinition(TokyoGhoulLayers.TSUKIYAMA_KAGUNE_L_LAYER, SpiralKaguneLModel::createBodyLayer);
            event.registerLayerDefinition(TokyoGhoulLayers.TSUKIYAMA_KAGUNE_M_LAYER, SpiralKaguneMModel::createBodyLayer);
            event.registerLayerDefinition(TokyoGhoulLayers.TSUKIYAMA_KAGUNE_S_LAYER, SpiralKaguneSModel::createBodyLayer);
            event.registerLayerDefinition(TokyoGhoulLayers.TSUKIYAMA_KAGUNE_SWORD_BASE_LAYER, SwordBaseKaguneModel::createBodyLayer);
            event.registerLayerDefinition(TokyoGhoulLayers.TSUKIYAMA_KAGUNE_SWORD_MIDDLE_LAYER, SwordMiddleKaguneModel::createBodyLayer);
            event.registerLayerDefinition(TokyoGhoulLayers.TSUKIYAMA_KAGUNE_SWORD_TIP_LAYER, SwordTipKaguneModel::createBodyLayer);
            // ArmModel backs three layers: this one and the DOUJIMA and FUEGUCHI extendable layers
            // below.
            event.registerLayerDefinition(TokyoGhoulLayers.TSUKIYAMA_KAGUNE_ARM_LAYER, ArmModel::createBodyLayer);
            //investigator
            event.registerLayerDefinition(TokyoGhoulLayers.AMON_INVESTIGATOR_LAYER, InvestigatorModel::createBodyLayer);
            event.registerLayerDefinition(TokyoGhoulLayers.MADO_INVESTIGATOR_LAYER, InvestigatorModel::createBodyLayer);
            event.registerLayerDefinition(TokyoGhoulLayers.VILLAGER_INVESTIGATOR_LAYER, VillagerInvestigatorModel::createBodyLayer);
            //ghoul
            event.registerLayerDefinition(TokyoGhoulLayers.KANEKI_GHOUL_3_LAYER, GhoulModel::createBodyLayer);
            event.registerLayerDefinition(TokyoGhoulLayers.KANEKI_GHOUL_4_LAYER, GhoulModel::createBodyLayer);
            event.registerLayerDefinition(TokyoGhoulLayers.NISHIO_GHOUL_LAYER, GhoulModel::createBodyLayer);
            event.registerLayerDefinition(TokyoGhoulLayers.KIRISHIMA_GHOUL_T_LAYER, GhoulSlimModel::createBodyLayer);
            event.registerLayerDefinition(TokyoGhoulLayers.KIRISHIMA_GHOUL_A_LAYER, GhoulModel::createBodyLayer);
            event.registerLayerDefinition(TokyoGhoulLayers.TSUKIYAMA_GHOUL_LAYER, GhoulModel::createBodyLayer);
            event.registerLayerDefinition(TokyoGhoulLayers.VILLAGER_GHOUL_LAYER, VillagerGhoulModel::createBodyLayer);
            //quinque
            event.registerLayerDefinition(TokyoGhoulLayers.DOUJIMA_LAYER, KaguneLModel::createBodyLayer);
            event.registerLayerDefinition(TokyoGhoulLayers.DOUJIMA_EXTENDABLE_LAYER, ArmModel::createBodyLayer);
            // FueguchiModel backs both FUEGUCHI_LAYER and FUEGUCHI_ORIGIN_LAYER, while the handle
            // has its own model.
            event.registerLayerDefinition(TokyoGhoulLayers.FUEGUCHI_LAYER, FueguchiModel::createBodyLayer);
            event.registerLayerDefinition(TokyoGhoulLayers.FUEGUCHI_EXTENDABLE_LAYER, ArmModel::createBodyLayer);
            event.registerLayerDefinition(TokyoGhoulLayers.FUEGUCHI_ORIGIN_LAYER, FueguchiModel::createBodyLayer);
            event.registerLayerDefinition(TokyoGhoulLayers.FUEGUCHI_HANDLE_LAYER, FueguchiHandleModel::createBodyLayer);
        }

        /**
         * Adds the four KeyMapping fields of the TokyoGhoulKeyBindings singleton to the game's key
         * list; a mapping left out here does not show in the controls screen and receives no key
         * input.
         */
        @SubscribeEvent
        public static void registerKeys(RegisterKeyMappingsEvent event) {
            event.register(TokyoGhoulKeyBindings.INSTANCE.kaguneActivationKey);
            event.register(TokyoGhoulKeyBindings.INSTANCE.kaguneAttackKey);
            event.register(TokyoGhoulKeyBindings.INSTANCE.kaguneAccelerationKey);
            event.register(TokyoGhoulKeyBindings.INSTANCE.searchKey);
        }

        /**
         * Adds a provider that writes the BUILDER entries as datapack JSON. Set.of(MODID)
         * restricts it to entries in this mod's namespace, and the first argument means it runs
         * only when server data is requested.
         */
        @SubscribeEvent
        public static void onGatherData(GatherDataEvent event) {
            DataGenerator generator = event.getGenerator();
            // PackOutput fixes the root folder for generated files; the provider writes its
            // datapack files under it.
            PackOutput output = generator.getPackOutput();
            generator.addProvider(event.includeServer(), new DatapackBuiltinEntriesProvider(
                    output, event.getLookupProvider(), BUILDER, Set.of(MODID)));
        }

        /**
         * Models listed here are loaded and baked even when no item refers to them, so code can
         * fetch them later by the same ResourceLocation. Each path maps to a model JSON under this
         * mod's models folder, with item/ as the subfolder.
         */
        @SubscribeEvent
        public static void registerAdditionalModels(ModelEvent.RegisterAdditional event) {
            // Two Doujima locations are registered together; any lookup of either model must use
            // exactly these path strings.
            event.register(ResourceLocation.fromNamespaceAndPath(MODID, "item/doujima_item_in_gui"));
            event.register(ResourceLocation.fromNamespaceAndPath(MODID, "item/doujima_item_in_hand"));

            // The same pair of locations for Fueguchi, with the same rule about exact paths.
            event.register(ResourceLocation.fromNamespaceAndPath(MODID, "item/fueguchi_item_in_gui"));
            event.register(ResourceLocation.fromNamespaceAndPath(MODID, "item/fueguchi_item_in_hand"));
        }
    }
}
