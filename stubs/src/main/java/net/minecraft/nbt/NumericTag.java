// Plain stand-in for Minecraft: NumericTag, the number tags (byte, int, long, float, double).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

/**
 * A single final class holding a type id and a boxed Number, unlike Minecraft's separate ByteTag,
 * IntTag and other subclasses.
 */
public final class NumericTag implements Tag {
    private final byte id;
    private final Number value;

    private NumericTag(byte id, Number value) {
        this.id = id;
        this.value = value;
    }

    public static NumericTag ofByte(byte v) {
        return new NumericTag(TAG_BYTE, v);
    }

    public static NumericTag ofInt(int v) {
        return new NumericTag(TAG_INT, v);
    }

    public static NumericTag ofLong(long v) {
        return new NumericTag(TAG_LONG, v);
    }

    public static NumericTag ofFloat(float v) {
        return new NumericTag(TAG_FLOAT, v);
    }

    public static NumericTag ofDouble(double v) {
        return new NumericTag(TAG_DOUBLE, v);
    }

    public Number getAsNumber() {
        return value;
    }

    @Override
    public byte m_7060_() {
        return id;
    }

    @Override
    public Tag m_6426_() {
        return this;
    }

    @Override
    public void write(DataOutput out) throws IOException {
        switch (id) {
            case TAG_BYTE -> out.writeByte(value.byteValue());
            case TAG_INT -> out.writeInt(value.intValue());
            case TAG_LONG -> out.writeLong(value.longValue());
            case TAG_FLOAT -> out.writeFloat(value.floatValue());
            default -> out.writeDouble(value.doubleValue());
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NumericTag n && n.id == id && n.value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode() * 31 + id;
    }

    @Override
    public String toString() {
        return switch (id) {
            case TAG_BYTE -> value + "b";
            case TAG_LONG -> value + "L";
            case TAG_FLOAT -> value + "f";
            case TAG_DOUBLE -> value + "d";
            default -> value.toString();
        };
    }
}
