// Plain stand-in for Minecraft: Mth, the math helpers the mod calls.
package net.minecraft.util;

public class Mth {
    public static final float PI = (float) Math.PI;

    /** sin */
    public static float m_14031_(float value) {
        return (float) Math.sin(value);
    }

    /** cos */
    public static float m_14089_(float value) {
        return (float) Math.cos(value);
    }

    /** atan2 */
    public static double m_14136_(double y, double x) {
        return Math.atan2(y, x);
    }

    /** wrapDegrees: into [-180, 180). */
    public static float m_14177_(float degrees) {
        float d = degrees % 360.0F;
        if (d >= 180.0F) {
            d -= 360.0F;
        }
        if (d < -180.0F) {
            d += 360.0F;
        }
        return d;
    }

    /** approachDegrees: turns current towards target by at most maxStep, the short way round. */
    public static float m_14148_(float current, float target, float maxStep) {
        float diff = m_14177_(target - current);
        return current + Math.max(-maxStep, Math.min(maxStep, diff));
    }

    /** lerp */
    public static float m_14179_(float delta, float start, float end) {
        return start + delta * (end - start);
    }

    /** rotLerp: lerp of angles the short way round. */
    public static float m_14189_(float delta, float start, float end) {
        return start + delta * m_14177_(end - start);
    }

    /** sign: -1, 0 or 1. */
    public static int m_14205_(double value) {
        return value == 0.0D ? 0 : (value > 0.0D ? 1 : -1);
    }
}
