// Plain stand-in for Minecraft: WalkAnimationState, how fast and how far a living entity's legs have swung.
package net.minecraft.world.entity;

public class WalkAnimationState {
    private float speedOld;
    private float speed;
    private float position;

    /** Sets the swing speed at once (a hit jolts it). */
    public void setSpeed(float speed) {
        this.speed = speed;
    }

    /** Eases the speed toward target by factor and advances the position by it. */
    public void update(float target, float factor) {
        speedOld = speed;
        speed += (target - speed) * factor;
        position += speed;
    }

    /** speed */
    public float m_267731_() {
        return speed;
    }

    /** speed at a partial tick */
    public float m_267711_(float partialTick) {
        return speedOld + (speed - speedOld) * partialTick;
    }

    /** position */
    public float m_267756_() {
        return position;
    }

    /** position at a partial tick */
    public float m_267590_(float partialTick) {
        return position - speed * (1.0F - partialTick);
    }

    /** isMoving */
    public boolean m_267780_() {
        return speed > 1.0E-5F;
    }
}
