// Plain stand-in for Forge: DatapackBuiltinEntriesProvider, writes the mods' entries of data-driven registries as JSON files.
package net.minecraftforge.common.data;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

public class DatapackBuiltinEntriesProvider implements DataProvider {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /** The file content of an entry, per data-driven registry the stand-in knows (keys in sorted order, as Minecraft writes them). */
    private static final Map<ResourceKey<? extends Registry<?>>, Function<Object, JsonObject>> ENCODERS = Map.of(
            Registries.f_268580_, value -> {
                DamageType type = (DamageType) value;
                JsonObject json = new JsonObject();
                json.addProperty("exhaustion", type.exhaustion());
                json.addProperty("message_id", type.msgId());
                // A DamageType made from (message id, exhaustion) has Minecraft's default scaling.
                json.addProperty("scaling", "when_caused_by_living_non_player");
                return json;
            });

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

    /** Each entry whose namespace is one of the mods goes to data/<ns>/<registry path>/<name>.json. */
    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        return registries.thenRun(() -> {
            for (Map.Entry<ResourceKey<? extends Registry<?>>, Map<ResourceKey<?>, Object>> registry : builder.build().entrySet()) {
                Function<Object, JsonObject> encoder = ENCODERS.get(registry.getKey());
                // Any registry with no encoder here fails the whole run in this stub, unlike
                // Forge, which encodes entries of any data-driven registry through that registry's
                // own codec.
                if (encoder == null) {
                    throw new IllegalStateException("No file format for data registry " + registry.getKey().location());
                }
                for (Map.Entry<ResourceKey<?>, Object> entry : registry.getValue().entrySet()) {
                    ResourceLocation id = entry.getKey().location();
                    if (modIds.contains(id.getNamespace())) {
                        Path path = output.getOutputFolder(PackOutput.Target.DATA_PACK).resolve(id.getNamespace())
                                .resolve(registry.getKey().location().getPath()).resolve(id.getPath() + ".json");
                        write(cache, path, encoder.apply(entry.getValue()));
                    }
                }
            }
        });
    }

    private static void write(CachedOutput cache, Path path, JsonObject json) {
        try {
            cache.writeIfNeeded(path, (GSON.toJson(json) + "\n").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public String getName() {
        return "Registries";
    }
}
