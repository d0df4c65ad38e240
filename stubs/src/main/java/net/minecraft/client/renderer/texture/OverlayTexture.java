// Plain stand-in for Minecraft: OverlayTexture, the least the mod's calls need.
package net.minecraft.client.renderer.texture;

/** The hurt/white overlay, addressed by packed (u, v) coordinates. */
public class OverlayTexture {
    /** NO_OVERLAY: u 0, v 10 */
    public static final int f_118083_ = m_118093_(0, 10);

    /** pack */
    public static int m_118093_(int u, int v) {
        return u | v << 16;
    }

    /** u: the white flash amount 0..1 to 0..15 */
    public static int m_118088_(float whiteOverlay) {
        return (int) (whiteOverlay * 15.0F);
    }

    /** v: red when hurt */
    public static int m_118096_(boolean hurt) {
        return hurt ? 3 : 10;
    }
}
