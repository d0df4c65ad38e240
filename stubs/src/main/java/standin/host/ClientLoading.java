// The stand-in's host: the client's mod-bus events (key mappings, model layers, renderers, render layers, additional models).
package standin.host;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

final class ClientLoading {
    private ClientLoading() {
    }

    /** In Forge's order: RegisterKeyMappingsEvent, RegisterLayerDefinitions, RegisterRenderers, AddLayers, ModelEvent.RegisterAdditional. */
    static void postClientModEvents(List<ModLoader.LoadedMod> mods, PrintStream out) {
        Minecraft mc = Minecraft.m_91087_();
        // Each mod gets every one of these events before the next mod gets any. In Forge, each
        // event is posted to all mods before the next event is posted.
        for (ModLoader.LoadedMod mod : mods) {
            ModLoadingContext.setCurrent(mod.context);
            try {
                mc.registerKeyMappings(mod.bus());
                out.println("[event] RegisterKeyMappingsEvent posted");
                out.println("[client] key mappings: " + mc.f_91066_.f_92059_.length);
                mc.loadEntityRenderers(mod.bus());
                out.println("[event] EntityRenderersEvent.RegisterLayerDefinitions posted");
                out.println("[event] EntityRenderersEvent.RegisterRenderers posted");
                out.println("[event] EntityRenderersEvent.AddLayers posted");
                int renderers = 0;
                for (EntityType<?> type : mc.m_91290_().renderers().keySet()) {
                    ResourceLocation id = ForgeRegistries.ENTITY_TYPES.getKey(type);
                    if (id != null && id.getNamespace().equals(mod.modId)) {
                        renderers++;
                    }
                }
                for (ResourceLocation id : ForgeRegistries.ENTITY_TYPES.getKeys()) {
                    if (id.getNamespace().equals(mod.modId) && !mc.m_91290_().renderers().containsKey(ForgeRegistries.ENTITY_TYPES.getValue(id))) {
                        out.println("[client] no renderer for " + id);
                    }
                }
                out.println("[client] entity renderers for " + mod.modId + ": " + renderers);
                long layers = mc.m_167973_().roots().keySet().stream().filter(l -> l.m_171123_().getNamespace().equals(mod.modId)).count();
                out.println("[client] model layers for " + mod.modId + ": " + layers);
                out.println("[client] render layers from " + mod.modId + ": " + renderLayers(mc, mod));
                Set<ResourceLocation> models = mc.loadModels(mod.bus());
                out.println("[event] ModelEvent.RegisterAdditional posted");
                out.println("[client] additional models: " + models.size() + " " + models);
            } finally {
                ModLoadingContext.setCurrent(null);
            }
        }
    }

    /** How many layers of each of the mod's layer classes the renderers got (AddLayers), by class name. */
    private static Map<String, Integer> renderLayers(Minecraft mc, ModLoader.LoadedMod mod) {
        String pkg = mod.instance.getClass().getPackageName() + ".";
        Map<String, Integer> counts = new TreeMap<>();
        List<EntityRenderer<?>> all = new ArrayList<>(mc.m_91290_().renderers().values());
        all.addAll(mc.m_91290_().playerRenderers().values());
        for (EntityRenderer<?> renderer : all) {
            if (renderer instanceof LivingEntityRenderer<?, ?> living) {
                for (Object layer : living.layers()) {
                    if (layer.getClass().getName().startsWith(pkg)) {
                        counts.merge(layer.getClass().getSimpleName(), 1, Integer::sum);
                    }
                }
            }
        }
        return counts;
    }
}
