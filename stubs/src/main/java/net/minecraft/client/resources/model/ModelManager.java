// Plain stand-in for Minecraft: ModelManager, the least the mod's calls need.
package net.minecraft.client.resources.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.ItemTransform;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.item.ItemDisplayContext;

import org.joml.Vector3f;

/**
 * Bakes JSON models ("assets/<ns>/models/<path>.json", parents followed) into quads. A model whose
 * file is missing becomes the missing model (a unit cube), and is listed in missing().
 * A model with only texture layers (item/generated) becomes one flat two-sided quad per layer.
 */
public class ModelManager {
    private static final ResourceLocation MISSING_TEXTURE = ResourceLocation.fromNamespaceAndPath("minecraft", "missingno");

    private final ResourceManager resources;
    private final Map<ResourceLocation, BakedModel> baked = new HashMap<>();
    private final Set<ResourceLocation> missing = new LinkedHashSet<>();
    private final BakedModel missingModel;

    public ModelManager(ResourceManager resources) {
        this.resources = resources;
        TextureAtlasSprite sprite = sprite(MISSING_TEXTURE);
        List<BakedQuad> quads = new ArrayList<>();
        box(quads, new float[]{0, 0, 0}, new float[]{16, 16, 16}, sprite);
        missingModel = new SimpleBakedModel(quads, new ItemTransforms(Map.of()), sprite, false);
    }

    /** Host: bakes these models now (the additional models registered by mods). */
    public void loadModels(Set<ResourceLocation> models) {
        for (ResourceLocation model : models) {
            getModel(model);
        }
    }

    /** getModel (Forge): the baked model of this id, e.g. "ns:item/name". */
    public BakedModel getModel(ResourceLocation id) {
        // Any id with a model file is baked on first request; the game's Forge lookup only returns
        // models baked at resource reload, and gives the missing model for others.
        return baked.computeIfAbsent(id, this::bake);
    }

    /** getMissingModel */
    public BakedModel m_119409_() {
        return missingModel;
    }

    /** Host: model files asked for and not found. */
    public Set<ResourceLocation> missing() {
        return missing;
    }

    private BakedModel bake(ResourceLocation id) {
        List<JsonObject> chain = new ArrayList<>();
        ResourceLocation current = id;
        boolean builtinEntity = false;
        while (current != null) {
            String path = current.getPath();
            if (path.startsWith("builtin/")) {
                builtinEntity = path.equals("builtin/entity");
                break;
            }
            Optional<JsonObject> json = read(current);
            if (json.isEmpty()) {
                missing.add(current);
                if (chain.isEmpty()) {
                    return missingModel;
                }
                break;
            }
            chain.add(json.get());
            current = json.get().has("parent") ? location(json.get().get("parent").getAsString()) : null;
        }
        // Child values win over parent values.
        Map<String, String> textures = new LinkedHashMap<>();
        JsonArray elements = null;
        Map<ItemDisplayContext, ItemTransform> display = new HashMap<>();
        for (int i = chain.size() - 1; i >= 0; i--) {
            JsonObject json = chain.get(i);
            if (json.has("textures")) {
                json.getAsJsonObject("textures").entrySet().forEach(e -> textures.put(e.getKey(), e.getValue().getAsString()));
            }
            if (json.has("elements")) {
                elements = json.getAsJsonArray("elements");
            }
            if (json.has("display")) {
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject("display").entrySet()) {
                    ItemDisplayContext context = context(e.getKey());
                    if (context != null) {
                        display.put(context, transform(e.getValue().getAsJsonObject()));
                    }
                }
            }
        }
        List<BakedQuad> quads = new ArrayList<>();
        if (elements != null) {
            for (JsonElement element : elements) {
                JsonObject o = element.getAsJsonObject();
                float[] from = vec(o.getAsJsonArray("from"));
                float[] to = vec(o.getAsJsonArray("to"));
                // One texture, from the first face that names one, is put on all six faces with
                // full 0..1 UVs; the game bakes only the declared faces, each with its own
                // texture, UV and rotation.
                String texture = o.has("faces") ? firstFaceTexture(o.getAsJsonObject("faces")) : "#particle";
                box(quads, from, to, sprite(resolve(texture, textures)));
            }
        } else {
            // Each layer gives only a front and a back quad; the game's generated item model also
            // adds edge faces along the texture's pixel outlines.
            for (int layer = 0; textures.containsKey("layer" + layer); layer++) {
                TextureAtlasSprite sprite = sprite(resolve("#layer" + layer, textures));
                quads.add(quad(new float[][]{{0, 0, 8.5F}, {16, 0, 8.5F}, {16, 16, 8.5F}, {0, 16, 8.5F}}, new float[]{0, 0, 1}, sprite));
                quads.add(quad(new float[][]{{0, 16, 7.5F}, {16, 16, 7.5F}, {16, 0, 7.5F}, {0, 0, 7.5F}}, new float[]{0, 0, -1}, sprite));
            }
        }
        String particle = textures.containsKey("particle") ? "#particle" : "#layer0";
        return new SimpleBakedModel(quads, new ItemTransforms(display), sprite(resolve(particle, textures)), builtinEntity);
    }

    private Optional<JsonObject> read(ResourceLocation model) {
        ResourceLocation file = ResourceLocation.fromNamespaceAndPath(model.getNamespace(), "models/" + model.getPath() + ".json");
        Optional<Resource> resource = resources.m_213713_(file);
        if (resource.isEmpty()) {
            return Optional.empty();
        }
        try (Reader reader = new InputStreamReader(resource.get().m_215507_(), StandardCharsets.UTF_8)) {
            return Optional.of(JsonParser.parseReader(reader).getAsJsonObject());
        } catch (Exception e) {
            throw new IllegalStateException("Bad model " + file + ": " + e.getMessage(), e);
        }
    }

    private static ResourceLocation location(String s) {
        return s.contains(":") ? ResourceLocation.parse(s) : ResourceLocation.fromNamespaceAndPath("minecraft", s);
    }

    private static ResourceLocation resolve(String ref, Map<String, String> textures) {
        String value = ref;
        for (int i = 0; i < 16 && value != null && value.startsWith("#"); i++) {
            value = textures.get(value.substring(1));
        }
        return value == null ? MISSING_TEXTURE : location(value);
    }

    private static String firstFaceTexture(JsonObject faces) {
        for (Map.Entry<String, JsonElement> e : faces.entrySet()) {
            JsonObject face = e.getValue().getAsJsonObject();
            if (face.has("texture")) {
                return face.get("texture").getAsString();
            }
        }
        return "#particle";
    }

    private static ItemDisplayContext context(String key) {
        for (ItemDisplayContext context : ItemDisplayContext.values()) {
            String name = context.name().toLowerCase().replace("_person_", "person_").replace("_hand", "hand");
            if (name.equals(key)) {
                return context;
            }
        }
        return null;
    }

    private static ItemTransform transform(JsonObject o) {
        float[] r = o.has("rotation") ? vec(o.getAsJsonArray("rotation")) : new float[]{0, 0, 0};
        float[] t = o.has("translation") ? vec(o.getAsJsonArray("translation")) : new float[]{0, 0, 0};
        float[] s = o.has("scale") ? vec(o.getAsJsonArray("scale")) : new float[]{1, 1, 1};
        // JSON translation is in 1/16 blocks (at most 80), scale at most 4.
        Vector3f translation = new Vector3f(t[0], t[1], t[2]).mul(0.0625F);
        translation.set(clamp(translation.x, 5), clamp(translation.y, 5), clamp(translation.z, 5));
        Vector3f scale = new Vector3f(clamp(s[0], 4), clamp(s[1], 4), clamp(s[2], 4));
        return new ItemTransform(new Vector3f(r[0], r[1], r[2]), translation, scale);
    }

    private static float clamp(float v, float max) {
        return Math.max(-max, Math.min(max, v));
    }

    private static float[] vec(JsonArray a) {
        return new float[]{a.get(0).getAsFloat(), a.get(1).getAsFloat(), a.get(2).getAsFloat()};
    }

    private static TextureAtlasSprite sprite(ResourceLocation texture) {
        return new TextureAtlasSprite(TextureAtlas.LOCATION_BLOCKS, texture);
    }

    /** Six quads of a box given in 1/16 units; positions stored in 0..1 units. */
    private static void box(List<BakedQuad> quads, float[] from, float[] to, TextureAtlasSprite sprite) {
        float x0 = from[0], y0 = from[1], z0 = from[2], x1 = to[0], y1 = to[1], z1 = to[2];
        quads.add(quad(new float[][]{{x0, y0, z0}, {x1, y0, z0}, {x1, y0, z1}, {x0, y0, z1}}, new float[]{0, -1, 0}, sprite));
        quads.add(quad(new float[][]{{x0, y1, z1}, {x1, y1, z1}, {x1, y1, z0}, {x0, y1, z0}}, new float[]{0, 1, 0}, sprite));
        quads.add(quad(new float[][]{{x1, y1, z0}, {x1, y0, z0}, {x0, y0, z0}, {x0, y1, z0}}, new float[]{0, 0, -1}, sprite));
        quads.add(quad(new float[][]{{x0, y1, z1}, {x0, y0, z1}, {x1, y0, z1}, {x1, y1, z1}}, new float[]{0, 0, 1}, sprite));
        quads.add(quad(new float[][]{{x0, y1, z0}, {x0, y0, z0}, {x0, y0, z1}, {x0, y1, z1}}, new float[]{-1, 0, 0}, sprite));
        quads.add(quad(new float[][]{{x1, y1, z1}, {x1, y0, z1}, {x1, y0, z0}, {x1, y1, z0}}, new float[]{1, 0, 0}, sprite));
    }

    private static BakedQuad quad(float[][] corners, float[] normal, TextureAtlasSprite sprite) {
        float[][] positions = new float[4][];
        float[][] uvs = {{0, 0}, {1, 0}, {1, 1}, {0, 1}};
        for (int i = 0; i < 4; i++) {
            positions[i] = new float[]{corners[i][0] / 16.0F, corners[i][1] / 16.0F, corners[i][2] / 16.0F};
        }
        return new BakedQuad(positions, uvs, normal, sprite);
    }
}
