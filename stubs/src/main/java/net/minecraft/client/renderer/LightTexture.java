// Plain stand-in for Minecraft: LightTexture, the least the mod's calls need.
package net.minecraft.client.renderer;

/** Packed light: block light in the low half, sky light in the high half, each 0..15 times 16. */
public class LightTexture {
    public static final int FULL_BRIGHT = pack(15, 15);

    public static int pack(int block, int sky) {
        return block << 4 | sky << 20;
    }

    public static int block(int packed) {
        return (packed & 0xFFFF) >> 4;
    }

    public static int sky(int packed) {
        return packed >> 20 & 0xFFFF;
    }
}
