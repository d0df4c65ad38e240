// Plain stand-in for Minecraft: RegistryDataLoader, the data-driven registries and the codecs of their JSON files.
package net.minecraft.resources;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.damagesource.DamageType;

public class RegistryDataLoader {
    /**
     * A damage type file: message_id, exhaustion and scaling. The stand-in's DamageType is made from
     * (message id, exhaustion), which Minecraft gives the scaling "when_caused_by_living_non_player".
     */
    public static final Codec<DamageType> DAMAGE_TYPE_CODEC = new Codec<>() {
        @Override
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, DamageType input) {
            Map<String, T> map = new LinkedHashMap<>();
            map.put("message_id", ops.createString(input.msgId()));
            map.put("exhaustion", ops.createFloat(input.exhaustion()));
            map.put("scaling", ops.createString("when_caused_by_living_non_player"));
            return DataResult.success(ops.createMap(map));
        }

        @Override
        public <T> DataResult<DamageType> parse(DynamicOps<T> ops, T input) {
            DataResult<String> id = ops.get(input, "message_id").result().map(ops::getStringValue)
                    .orElseGet(() -> DataResult.error(() -> "No message_id in " + input));
            DataResult<Number> exhaustion = ops.get(input, "exhaustion").result().map(ops::getNumberValue)
                    .orElseGet(() -> DataResult.error(() -> "No exhaustion in " + input));
            if (id.result().isEmpty() || exhaustion.result().isEmpty()) {
                return DataResult.error(() -> id.errorMessage().orElse("") + exhaustion.errorMessage().orElse(""));
            }
            return DataResult.success(new DamageType(id.result().get(), exhaustion.result().get().floatValue()));
        }
    };

    /** The data-driven registries the stand-in knows, with the codec of their files (data/<ns>/<registry path>/<name>.json). */
    public static final Map<ResourceKey<? extends Registry<?>>, Codec<?>> DATA_REGISTRIES = Map.of(Registries.f_268580_, DAMAGE_TYPE_CODEC);
}
