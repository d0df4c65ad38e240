// Plain stand-in for Minecraft: LookControl, turns a mob's head toward a point.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

/** Each tick, while it has a point to look at, turns the mob's head (yaw) and pitch toward it by limited steps. */
public class LookControl {
    protected final Mob f_24937_;
    protected float f_24938_;
    protected float f_24939_;
    protected int f_186068_;
    protected double f_24941_;
    protected double f_24942_;
    protected double f_24943_;

    public LookControl(Mob mob) {
        this.f_24937_ = mob;
    }

    public void m_148051_(net.minecraft.world.phys.Vec3 pos) {
        this.m_24946_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
    }

    public void m_24960_(Entity entity, float yMaxRotSpeed, float xMaxRotAngle) {
        // Aims non-living entities at eye height too; vanilla aims them at their bounding box's
        // middle.
        this.m_24950_(entity.m_20185_(), entity.m_146892_().f_82480_, entity.m_20189_(), yMaxRotSpeed, xMaxRotAngle);
    }

    public void m_24946_(double x, double y, double z) {
        // Turns at a fixed 10 degrees a tick; vanilla uses the mob's head turn speed.
        this.m_24950_(x, y, z, 10.0F, (float) this.f_24937_.m_8085_());
    }

    public void m_24950_(double x, double y, double z, float yMaxRotSpeed, float xMaxRotAngle) {
        this.f_24941_ = x;
        this.f_24942_ = y;
        this.f_24943_ = z;
        this.f_24938_ = yMaxRotSpeed;
        this.f_24939_ = xMaxRotAngle;
        this.f_186068_ = 2;
    }

    public boolean m_186069_() {
        return this.f_186068_ > 0;
    }

    public void m_8128_() {
        // Idle, the head stays put here; vanilla turns it back toward the body.
        if (this.f_186068_ <= 0) {
            return;
        }
        this.f_186068_--;
        double dx = this.f_24941_ - this.f_24937_.m_20185_();
        double dy = this.f_24942_ - this.f_24937_.m_146892_().f_82480_;
        double dz = this.f_24943_ - this.f_24937_.m_20189_();
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        if (Math.abs(dx) > 1.0E-5 || Math.abs(dz) > 1.0E-5) {
            float yRot = (float) (Math.atan2(dz, dx) * (180F / Math.PI)) - 90.0F;
            this.f_24937_.f_20885_ = rotateTowards(this.f_24937_.f_20885_, yRot, this.f_24938_);
        }
        float xRot = (float) (-(Math.atan2(dy, horizontal) * (180F / Math.PI)));
        this.f_24937_.m_146926_(rotateTowards(this.f_24937_.m_146909_(), xRot, this.f_24939_));
    }

    public double m_24969_() {
        return this.f_24941_;
    }

    public double m_24970_() {
        return this.f_24942_;
    }

    public double m_24971_() {
        return this.f_24943_;
    }

    /** The angle from one toward the other, turning by at most maxStep degrees the short way round. */
    public static float rotateTowards(float from, float to, float maxStep) {
        float diff = ((to - from) % 360.0F + 540.0F) % 360.0F - 180.0F;
        diff = Math.max(-maxStep, Math.min(maxStep, diff));
        return from + diff;
    }
}
