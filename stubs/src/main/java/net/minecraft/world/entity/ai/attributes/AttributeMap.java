// Plain stand-in for Minecraft: AttributeMap, an entity's attribute instances made from its supplier.
package net.minecraft.world.entity.ai.attributes;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;

public class AttributeMap {
    private final AttributeSupplier supplier;
    private final Map<Attribute, AttributeInstance> instances = new HashMap<>();
    private final Set<AttributeInstance> dirty = new LinkedHashSet<>();

    public AttributeMap(AttributeSupplier supplier) {
        this.supplier = supplier;
    }

    private void onDirty(AttributeInstance instance) {
        // Every changed instance is queued here, unlike the game, which queues only attributes
        // marked client-syncable.
        dirty.add(instance);
    }

    /** Host-only: the instances changed since last asked (for the client mirror). */
    public Set<AttributeInstance> dirtyAttributes() {
        Set<AttributeInstance> copy = new LinkedHashSet<>(dirty);
        dirty.clear();
        return copy;
    }

    /** getInstance: null when the entity's supplier lacks the attribute. */
    public AttributeInstance m_22146_(Attribute attribute) {
        return instances.computeIfAbsent(attribute, a -> supplier.m_22250_(this::onDirty, a));
    }

    /** hasAttribute */
    public boolean m_22171_(Attribute attribute) {
        return instances.get(attribute) != null || supplier.m_22258_(attribute);
    }

    /** getValue */
    public double m_22181_(Attribute attribute) {
        // Asking for a value creates and keeps an instance, so it is saved later; the game reads
        // the supplier's default without adding one.
        AttributeInstance instance = m_22146_(attribute);
        if (instance == null) throw new IllegalArgumentException("Can't find attribute " + attribute.m_22087_());
        return instance.m_22135_();
    }

    /** getBaseValue */
    public double m_22185_(Attribute attribute) {
        AttributeInstance instance = m_22146_(attribute);
        if (instance == null) throw new IllegalArgumentException("Can't find attribute " + attribute.m_22087_());
        return instance.m_22115_();
    }

    /** getModifierValue */
    public double m_22173_(Attribute attribute, java.util.UUID id) {
        AttributeInstance instance = instances.get(attribute);
        AttributeModifier m = instance == null ? null : instance.m_22111_(id);
        if (m == null) throw new IllegalArgumentException("No modifier " + id + " on " + attribute.m_22087_());
        return m.m_22218_();
    }

    /** The instances made so far. */
    public Collection<AttributeInstance> m_22170_() {
        return instances.values();
    }

    /** assignValues: copies base values and modifiers from another map (respawn, conversion). */
    public void m_22159_(AttributeMap other) {
        for (AttributeInstance from : other.instances.values()) {
            AttributeInstance to = m_22146_(from.m_22099_());
            if (to != null) to.m_22102_(from);
        }
    }

    /** save */
    public ListTag m_22180_() {
        ListTag list = new ListTag();
        for (AttributeInstance instance : instances.values()) {
            list.add(instance.m_22136_());
        }
        return list;
    }

    /** load: entries are matched by the attribute's saved name. */
    public void m_22168_(ListTag list) {
        for (int i = 0; i < list.size(); i++) {
            CompoundTag tag = list.m_128728_(i);
            String name = tag.m_128461_("Name");
            // Names are matched against description ids; the game looks the name up as a registry
            // key and logs unknown ones.
            for (Attribute attribute : Attributes.all()) {
                if (attribute.m_22087_().equals(name)) {
                    AttributeInstance instance = m_22146_(attribute);
                    if (instance != null) instance.m_22145_(tag);
                }
            }
        }
    }
}
