// Plain stand-in for Forge: SpawnPlacementRegisterEvent, the least the mod's calls need.
package net.minecraftforge.event.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.eventbus.api.Event;

/**
 * Posted on the mod bus at load. Registrations for one type are merged (OR / AND with the
 * rule so far, or REPLACE it); the host then calls registerAll to hand the result to
 * SpawnPlacements.
 */
public class SpawnPlacementRegisterEvent extends Event {
    private final Map<EntityType<?>, Entry<?>> entries = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public <T extends Entity> void register(EntityType<T> entityType, SpawnPlacements.Type placementType, Heightmap.Types heightmap,
            SpawnPlacements.SpawnPredicate<T> predicate, Operation operation) {
        Entry<T> old = (Entry<T>) entries.get(entityType);
        if (old == null) {
            SpawnPlacements.SpawnPredicate<T> existing = (SpawnPlacements.SpawnPredicate<T>) SpawnPlacements.getPredicate(entityType);
            if (existing != null) {
                old = new Entry<>(SpawnPlacements.m_21752_(entityType), SpawnPlacements.m_21765_(entityType), existing);
            }
        }
        SpawnPlacements.SpawnPredicate<T> merged = predicate;
        if (old != null && operation != Operation.REPLACE) {
            SpawnPlacements.SpawnPredicate<T> a = old.predicate;
            merged = operation == Operation.OR
                    ? (t, l, s, p, r) -> a.m_217080_(t, l, s, p, r) || predicate.m_217080_(t, l, s, p, r)
                    : (t, l, s, p, r) -> a.m_217080_(t, l, s, p, r) && predicate.m_217080_(t, l, s, p, r);
        }
        SpawnPlacements.Type type = placementType != null ? placementType : old != null ? old.placement : SpawnPlacements.Type.NO_RESTRICTIONS;
        Heightmap.Types map = heightmap != null ? heightmap : old != null ? old.heightmap : Heightmap.Types.MOTION_BLOCKING_NO_LEAVES;
        entries.put(entityType, new Entry<>(type, map, merged));
    }

    /** Host: after the event was posted, registers each type that has no placement yet. */
    @SuppressWarnings("unchecked")
    public void registerAll() {
        for (Map.Entry<EntityType<?>, Entry<?>> e : entries.entrySet()) {
            if (!SpawnPlacements.hasPlacement(e.getKey())) {
                register((EntityType<net.minecraft.world.entity.Mob>) e.getKey(), (Entry<net.minecraft.world.entity.Mob>) e.getValue());
            }
        }
    }

    private static <T extends net.minecraft.world.entity.Mob> void register(EntityType<T> type, Entry<T> entry) {
        SpawnPlacements.m_21754_(type, entry.placement, entry.heightmap, entry.predicate);
    }

    private record Entry<T extends Entity>(SpawnPlacements.Type placement, Heightmap.Types heightmap, SpawnPlacements.SpawnPredicate<T> predicate) {
    }

    public enum Operation {
        OR,
        AND,
        REPLACE
    }
}
