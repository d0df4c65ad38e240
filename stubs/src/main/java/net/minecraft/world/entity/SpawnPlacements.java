// Plain stand-in for Minecraft: SpawnPlacements, the least the mod's calls need.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;

/** Where each entity type may spawn naturally and the rule it must pass (filled through SpawnPlacementRegisterEvent). */
public class SpawnPlacements {
    private static final Map<EntityType<?>, SpawnPlacements.Data> DATA_BY_TYPE = new HashMap<>();

    /** Registers a type's placement; a second registration for the same type is an error, as in the game. */
    public static <T extends Mob> void m_21754_(EntityType<T> type, SpawnPlacements.Type placement, Heightmap.Types heightmap, SpawnPlacements.SpawnPredicate<T> predicate) {
        if (DATA_BY_TYPE.put(type, new SpawnPlacements.Data(heightmap, placement, predicate)) != null) {
            throw new IllegalStateException("Duplicate spawn placement registration for " + type);
        }
    }

    public static SpawnPlacements.Type m_21752_(EntityType<?> type) {
        SpawnPlacements.Data data = DATA_BY_TYPE.get(type);
        return data == null ? SpawnPlacements.Type.NO_RESTRICTIONS : data.placement;
    }

    public static Heightmap.Types m_21765_(@javax.annotation.Nullable EntityType<?> type) {
        SpawnPlacements.Data data = DATA_BY_TYPE.get(type);
        return data == null ? Heightmap.Types.MOTION_BLOCKING_NO_LEAVES : data.heightmap;
    }

    /** True if the type has no rule or its rule lets it spawn here. */
    @SuppressWarnings("unchecked")
    public static <T extends Entity> boolean m_217074_(EntityType<T> type, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        SpawnPlacements.Data data = DATA_BY_TYPE.get(type);
        return data == null || ((SpawnPlacements.SpawnPredicate<T>) data.predicate).m_217080_(type, level, spawnType, pos, random);
    }

    /** Host/Forge: the rule registered for the type, or null. */
    @javax.annotation.Nullable
    public static SpawnPlacements.SpawnPredicate<?> getPredicate(EntityType<?> type) {
        SpawnPlacements.Data data = DATA_BY_TYPE.get(type);
        return data == null ? null : data.predicate;
    }

    /** Host/Forge: whether the type has a placement registered. */
    public static boolean hasPlacement(EntityType<?> type) {
        return DATA_BY_TYPE.containsKey(type);
    }

    @FunctionalInterface
    public interface SpawnPredicate<T extends Entity> {
        boolean m_217080_(EntityType<T> type, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random);
    }

    public enum Type {
        ON_GROUND,
        IN_WATER,
        NO_RESTRICTIONS,
        IN_LAVA
    }

    private record Data(Heightmap.Types heightmap, SpawnPlacements.Type placement, SpawnPlacements.SpawnPredicate<?> predicate) {
    }
}
