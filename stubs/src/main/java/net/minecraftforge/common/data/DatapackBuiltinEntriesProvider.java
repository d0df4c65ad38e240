// Plain stand-in for Forge: DatapackBuiltinEntriesProvider, writes the mods' entries of data-driven registries as JSON files.
package net.minecraftforge.common.data;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.RegistryDataLoader;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DatapackBuiltinEntriesProvider implements DataProvider {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private final PackOutput output;
    private final CompletableFuture<HolderLookup.Provider> registries;
    private final RegistrySetBuilder builder;
    private final Set<String> modIds;

    public DatapackBuiltinEntriesProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries,
            RegistrySetBuilder builder, Set<String> modIds) {
        this.output = output;
        this.registries = registries;
        this.builder = builder;
        this.modIds = modIds;
    }

    /** Each entry whose namespace is one of the mods goes to data/<ns>/<registry path>/<name>.json, keys sorted. */
    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        return registries.thenRun(() -> {
            for (Map.Entry<ResourceKey<? extends Registry<?>>, Map<ResourceKey<?>, Object>> registry : builder.build().entrySet()) {
                Codec<?> codec = RegistryDataLoader.DATA_REGISTRIES.get(registry.getKey());
                if (codec == null) {
                    throw new IllegalStateException("No codec for data registry " + registry.getKey().location());
                }
                for (Map.Entry<ResourceKey<?>, Object> entry : registry.getValue().entrySet()) {
                    ResourceLocation id = entry.getKey().location();
                    if (!modIds.contains(id.getNamespace())) {
                        continue;
                    }
                    Path path = output.getOutputFolder(PackOutput.Target.DATA_PACK).resolve(id.getNamespace())
                            .resolve(registry.getKey().location().getPath()).resolve(id.getPath() + ".json");
                    write(cache, path, encode(codec, entry.getValue()));
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static <T> JsonElement encode(Codec<T> codec, Object value) {
        return codec.encodeStart(JsonOps.INSTANCE, (T) value).result()
                .orElseThrow(() -> new IllegalStateException("Could not encode " + value));
    }

    private static void write(CachedOutput cache, Path path, JsonElement json) {
        try {
            cache.writeIfNeeded(path, (GSON.toJson(sorted(json)) + "\n").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static JsonElement sorted(JsonElement json) {
        if (!json.isJsonObject()) {
            return json;
        }
        Map<String, JsonElement> keys = new TreeMap<>();
        json.getAsJsonObject().entrySet().forEach(e -> keys.put(e.getKey(), sorted(e.getValue())));
        JsonObject out = new JsonObject();
        keys.forEach(out::add);
        return out;
    }

    @Override
    public String getName() {
        return "Registries";
    }
}
