// Plain stand-in for Minecraft: Minecraft, the least the mod's calls need.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Lighting;
import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.LayerDefinitions;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;

/**
 * The client: its level, player, options, window and the renderers. The host makes the one
 * instance and drives loading (registerKeyMappings, loadEntityRenderers, loadModels) and frames
 * (renderLevel, renderGui).
 */
public class Minecraft {
    private static Minecraft instance;

    /** level */
    public ClientLevel f_91073_;
    /** player */
    public LocalPlayer f_91074_;
    /** options */
    public final Options f_91066_ = new Options();
    /** font */
    public final Font f_91062_ = new Font();
    /** Host: a screen is open (key mappings in the IN_GAME context are then inactive). */
    public boolean screenOpen;
    /** Host: draw the camera's own player too (third-person view); the game skips it in first person. */
    public boolean thirdPerson;

    private final User user;
    private final Window window;
    private final ResourceManager resourceManager;
    private final EntityModelSet entityModels = new EntityModelSet();
    private final BlockEntityRenderDispatcher blockEntityRenderDispatcher;
    private final BlockEntityWithoutLevelRenderer blockEntityWithoutLevelRenderer;
    private final ModelManager modelManager;
    private final ItemRenderer itemRenderer;
    private final ItemInHandRenderer itemInHandRenderer;
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();

    /** Host: the client of this user; assets are read from the class path of the given loader. */
    public Minecraft(String userName, Window window, ClassLoader resources) {
        instance = this;
        this.user = new User(userName);
        this.window = window;
        this.resourceManager = new ResourceManager(resources);
        this.blockEntityRenderDispatcher = new BlockEntityRenderDispatcher(f_91062_, entityModels);
        this.blockEntityWithoutLevelRenderer = new BlockEntityWithoutLevelRenderer(blockEntityRenderDispatcher, entityModels);
        this.modelManager = new ModelManager(resourceManager);
        this.itemRenderer = new ItemRenderer(modelManager, blockEntityWithoutLevelRenderer);
        this.itemInHandRenderer = new ItemInHandRenderer(itemRenderer);
    }

    /** getInstance */
    public static Minecraft m_91087_() {
        return instance;
    }

    /** getUser */
    public User m_91094_() {
        return user;
    }

    /** getWindow */
    public Window m_91268_() {
        return window;
    }

    /** getEntityRenderDispatcher */
    public EntityRenderDispatcher m_91290_() {
        return entityRenderDispatcher;
    }

    /** getItemRenderer */
    public ItemRenderer m_91291_() {
        return itemRenderer;
    }

    /** getModelManager */
    public ModelManager m_91304_() {
        return modelManager;
    }

    /** getBlockEntityRenderDispatcher */
    public BlockEntityRenderDispatcher m_167982_() {
        return blockEntityRenderDispatcher;
    }

    /** getEntityModels */
    public EntityModelSet m_167973_() {
        return entityModels;
    }

    public ItemInHandRenderer getItemInHandRenderer() {
        return itemInHandRenderer;
    }

    public BlockEntityWithoutLevelRenderer getBlockEntityWithoutLevelRenderer() {
        return blockEntityWithoutLevelRenderer;
    }

    public ResourceManager getResourceManager() {
        return resourceManager;
    }

    /** Host, loading: posts RegisterKeyMappingsEvent on the mod bus; the mappings land in the options. */
    public void registerKeyMappings(IEventBus modBus) {
        modBus.post(new RegisterKeyMappingsEvent(f_91066_));
    }

    /**
     * Host, loading: posts RegisterLayerDefinitions (the game's layers plus the mods'), bakes the
     * model set, posts RegisterRenderers, makes every renderer, then posts AddLayers.
     */
    public void loadEntityRenderers(IEventBus modBus) {
        EntityRenderersEvent.RegisterLayerDefinitions layers = new EntityRenderersEvent.RegisterLayerDefinitions();
        modBus.post(layers);
        Map<ModelLayerLocation, LayerDefinition> roots = LayerDefinitions.createRoots();
        layers.definitions().forEach((location, supplier) -> roots.put(location, supplier.get()));
        entityModels.setRoots(roots);
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(entityRenderDispatcher, itemRenderer,
                itemInHandRenderer, resourceManager, entityModels, modelManager, f_91062_);
        Map<EntityType<?>, EntityRenderer<?>> renderers = EntityRenderers.createEntityRenderers(context);
        Map<String, EntityRenderer<? extends Player>> playerRenderers = EntityRenderers.createPlayerRenderers(context);
        entityRenderDispatcher.setRenderers(renderers, playerRenderers);
        modBus.post(new EntityRenderersEvent.AddLayers(renderers, playerRenderers, context));
    }

    /** Host, loading: posts ModelEvent.RegisterAdditional and bakes those models; returns them. */
    public Set<ResourceLocation> loadModels(IEventBus modBus) {
        Set<ResourceLocation> additional = new LinkedHashSet<>();
        modBus.post(new ModelEvent.RegisterAdditional(additional));
        modelManager.loadModels(additional);
        return additional;
    }

    /**
     * Host, one frame: draws every entity of the client level that has a renderer, relative to
     * the camera (the local player's eyes), full bright (the stand-in has no light engine).
     * The camera's own player is skipped unless thirdPerson. Returns the entities with no renderer.
     */
    public List<Entity> renderLevel(float partialTick, MultiBufferSource.BufferSource buffer) {
        List<Entity> noRenderer = new ArrayList<>();
        if (f_91073_ == null) {
            return noRenderer;
        }
        Lighting.setupLevel();
        double camX = f_91074_ == null ? 0 : f_91074_.m_20185_();
        double camY = f_91074_ == null ? 0 : f_91074_.m_20188_();
        double camZ = f_91074_ == null ? 0 : f_91074_.m_20189_();
        PoseStack poseStack = new PoseStack();
        for (Entity entity : f_91073_.m_104735_()) {
            if (entity == f_91074_ && !thirdPerson) {
                continue;
            }
            if (entityRenderDispatcher.m_114382_(entity) == null) {
                noRenderer.add(entity);
                continue;
            }
            float yaw = Mth.m_14179_(partialTick, entity.f_19859_, entity.m_146908_());
            entityRenderDispatcher.render(entity, entity.m_20185_() - camX, entity.m_20186_() - camY, entity.m_20189_() - camZ,
                    yaw, partialTick, poseStack, buffer, LightTexture.FULL_BRIGHT);
        }
        return noRenderer;
    }

    /**
     * Host, one frame: the HUD, unless the GUI is hidden. For each overlay Forge's Pre event, the
     * overlay's own drawing (the stand-in draws only the hotbar's items), then the Post event.
     */
    public GuiGraphics renderGui(float partialTick) {
        GuiGraphics graphics = new GuiGraphics(this, new MultiBufferSource.BufferSource());
        if (f_91066_.f_92062_) {
            return graphics;
        }
        for (VanillaGuiOverlay overlay : VanillaGuiOverlay.values()) {
            if (MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Pre(window, graphics, partialTick, overlay.type()))) {
                continue;
            }
            if (overlay == VanillaGuiOverlay.HOTBAR && f_91074_ != null) {
                Lighting.m_84930_();
                int left = window.m_85445_() / 2 - 90;
                int top = window.m_85446_() - 19;
                for (int slot = 0; slot < 9; slot++) {
                    graphics.m_280480_(f_91074_.m_150109_().m_8020_(slot), left + slot * 20 + 2, top);
                }
            }
            MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(window, graphics, partialTick, overlay.type()));
        }
        return graphics;
    }
}
