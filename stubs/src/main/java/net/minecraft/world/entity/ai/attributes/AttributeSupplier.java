// Plain stand-in for Minecraft: AttributeSupplier, the attributes (with base values) an entity type has.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Only base values are kept here; the game's supplier also answers getValue and getModifierValue,
 * which this stub lacks.
 */
public class AttributeSupplier {
    private final Map<Attribute, Double> baseValues;

    public AttributeSupplier(Map<Attribute, Double> baseValues) {
        this.baseValues = Map.copyOf(baseValues);
    }

    /** builder */
    public static Builder m_22244_() {
        return new Builder();
    }

    /** hasAttribute */
    public boolean m_22258_(Attribute attribute) {
        return baseValues.containsKey(attribute);
    }

    /** getBaseValue */
    public double m_22245_(Attribute attribute) {
        Double value = baseValues.get(attribute);
        if (value == null) throw new IllegalArgumentException("Can't find attribute " + attribute.m_22087_());
        return value;
    }

    /** createInstance: null when this supplier lacks the attribute. */
    public AttributeInstance m_22250_(Consumer<AttributeInstance> onDirty, Attribute attribute) {
        Double value = baseValues.get(attribute);
        if (value == null) return null;
        AttributeInstance instance = new AttributeInstance(attribute, onDirty);
        instance.m_22100_(value);
        return instance;
    }

    public static class Builder {
        private final Map<Attribute, Double> values = new HashMap<>();
        private boolean built;

        public Builder() {
        }

        public Builder(AttributeSupplier from) {
            values.putAll(from.baseValues);
        }

        /** add with the attribute's default value */
        public Builder m_22266_(Attribute attribute) {
            return m_22268_(attribute, attribute.m_22082_());
        }

        /** add with a base value */
        public Builder m_22268_(Attribute attribute, double value) {
            if (built) throw new UnsupportedOperationException("Tried to change value for default attribute instance");
            values.put(attribute, value);
            return this;
        }

        /** combine (Forge) */
        public Builder combine(Builder other) {
            values.putAll(other.values);
            return this;
        }

        /** build */
        public AttributeSupplier m_22265_() {
            built = true;
            return new AttributeSupplier(values);
        }
    }
}
