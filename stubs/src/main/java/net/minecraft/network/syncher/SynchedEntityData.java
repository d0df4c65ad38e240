// Plain stand-in for Minecraft: SynchedEntityData, an entity's values that the client copy mirrors.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    /** Per entity class, the highest id handed out for it (ids go on from the nearest superclass). */
    private static final Map<Class<?>, Integer> LAST_ID = new HashMap<>();

    private final Entity entity;
    private final Map<Integer, Item<?>> items = new TreeMap<>();

    public SynchedEntityData(Entity entity) {
        this.entity = entity;
    }

    /** defineId: the next free id for this class, after every id of its superclasses. */
    public static synchronized <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> owner, EntityDataSerializer<T> serializer) {
        int id;
        if (LAST_ID.containsKey(owner)) {
            id = LAST_ID.get(owner) + 1;
        } else {
            id = 0;
            for (Class<?> c = owner.getSuperclass(); c != null; c = c.getSuperclass()) {
                if (LAST_ID.containsKey(c)) {
                    id = LAST_ID.get(c) + 1;
                    break;
                }
            }
        }
        if (id > 254) {
            throw new IllegalArgumentException("Data value id is too big with " + id + "! (Max is 254)");
        }
        LAST_ID.put(owner, id);
        return serializer.m_135021_(id);
    }

    /** define: adds the value with its default; each id once. */
    public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
        int id = key.m_135015_();
        if (items.containsKey(id)) {
            throw new IllegalArgumentException("Duplicate id value for " + id + "!");
        }
        items.put(id, new Item<>(key, value));
    }

    /** hasItem */
    public <T> boolean m_285897_(EntityDataAccessor<T> key) {
        return items.containsKey(key.m_135015_());
    }

    @SuppressWarnings("unchecked")
    private <T> Item<T> item(EntityDataAccessor<T> key) {
        Item<T> item = (Item<T>) items.get(key.m_135015_());
        if (item == null) {
            throw new IllegalArgumentException("Requested unknown data " + key + " of " + entity);
        }
        return item;
    }

    /** get */
    public <T> T m_135370_(EntityDataAccessor<T> key) {
        return item(key).value;
    }

    /** set */
    public <T> void m_135381_(EntityDataAccessor<T> key, T value) {
        item(key).value = value;
    }

    /** Host: copies every value this data shares with target (the client copy). */
    public void copyTo(SynchedEntityData target) {
        for (Item<?> item : items.values()) {
            copyItem(item, target);
        }
    }

    private static <T> void copyItem(Item<T> item, SynchedEntityData target) {
        if (target.m_285897_(item.accessor)) {
            T copy = item.value == null ? null : item.accessor.m_135016_().m_7020_(item.value);
            target.m_135381_(item.accessor, copy);
        }
    }

    private static final class Item<T> {
        final EntityDataAccessor<T> accessor;
        T value;

        Item(EntityDataAccessor<T> accessor, T value) {
            this.accessor = accessor;
            this.value = value;
        }
    }
}
