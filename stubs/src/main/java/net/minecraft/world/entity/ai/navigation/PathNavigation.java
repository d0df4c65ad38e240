// Plain stand-in for Minecraft: PathNavigation, straight-line walking instead of path finding.
package net.minecraft.world.entity.ai.navigation;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Walks a mob straight toward a point or an entity: each tick it turns the mob toward it and
 * pushes it that way (about movement speed x speed modifier blocks a tick on the ground), jumping
 * when a block stands in the way. There is no path finding: done when close enough, or when it
 * has made no progress for 60 ticks (stuck).
 */
public class PathNavigation {
    private static final double REACHED = 0.5;
    protected final Mob f_26494_;
    protected final Level f_26495_;
    @Nullable
    private Vec3 targetPos;
    @Nullable
    private Entity targetEntity;
    private double speedModifier;
    private int stuckTicks;
    private double lastDistance = Double.MAX_VALUE;

    public PathNavigation(Mob mob, Level level) {
        this.f_26494_ = mob;
        this.f_26495_ = level;
    }

    public boolean m_26519_(double x, double y, double z, double speedModifier) {
        this.targetEntity = null;
        return this.start(new Vec3(x, y, z), speedModifier);
    }

    public boolean m_5624_(Entity entity, double speedModifier) {
        this.targetEntity = entity;
        return this.start(entity.m_20182_(), speedModifier);
    }

    private boolean start(Vec3 pos, double speedModifier) {
        this.targetPos = pos;
        this.speedModifier = speedModifier;
        this.stuckTicks = 0;
        this.lastDistance = Double.MAX_VALUE;
        return true;
    }

    public void m_26517_(double speedModifier) {
        this.speedModifier = speedModifier;
    }

    public void m_26573_() {
        this.targetPos = null;
        this.targetEntity = null;
        this.f_26494_.m_6862_(false);
    }

    public boolean m_26571_() {
        return this.targetPos == null;
    }

    public boolean m_26572_() {
        return this.targetPos != null;
    }

    public void m_7638_() {
        if (this.targetPos == null) {
            return;
        }
        if (this.targetEntity != null) {
            this.targetPos = this.targetEntity.m_20182_();
        }
        Vec3 pos = this.f_26494_.m_20182_();
        double dx = this.targetPos.f_82479_ - pos.f_82479_;
        double dz = this.targetPos.f_82481_ - pos.f_82481_;
        double distance = Math.sqrt(dx * dx + dz * dz);
        double reach = this.targetEntity != null
                ? (this.f_26494_.m_20205_() + this.targetEntity.m_20205_()) / 2.0 + 0.3
                : Math.max(REACHED, this.f_26494_.m_20205_() / 2.0);
        if (distance <= reach) {
            this.m_26573_();
            return;
        }
        if (distance > this.lastDistance - 0.01) {
            if (++this.stuckTicks > 60) {
                this.m_26573_();
                return;
            }
        } else {
            this.stuckTicks = 0;
        }
        this.lastDistance = distance;

        // Push along the way: on the ground enough that, against ground friction, the mob walks
        // movement speed x speed modifier blocks a tick; a little in the air. Other pushes
        // (knockback, dashes) keep acting.
        double speed = this.f_26494_.m_21133_(Attributes.f_22279_) * this.speedModifier;
        double push = this.f_26494_.m_20096_() ? Math.min(speed, distance) * (1.0 - 0.6 * 0.91) : 0.02;
        this.f_26494_.m_246865_(new Vec3(dx / distance * push, 0.0, dz / distance * push));
        this.f_26494_.m_6862_(this.f_26494_.m_20096_() && (this.f_26494_.f_19862_ || this.blockedAhead(dx / distance, dz / distance)));
        float yRot = (float) (Math.atan2(dz, dx) * (180F / Math.PI)) - 90.0F;
        this.f_26494_.m_146922_(net.minecraft.world.entity.ai.control.LookControl.rotateTowards(this.f_26494_.m_146908_(), yRot, 90.0F));
    }

    /** A non-air block at foot height just ahead, with air above it. */
    private boolean blockedAhead(double dirX, double dirZ) {
        Vec3 pos = this.f_26494_.m_20182_();
        double ahead = this.f_26494_.m_20205_() / 2.0 + 0.3;
        int x = (int) Math.floor(pos.f_82479_ + dirX * ahead);
        int y = (int) Math.floor(pos.f_82480_ + 0.01);
        int z = (int) Math.floor(pos.f_82481_ + dirZ * ahead);
        return !this.f_26495_.m_8055_(new BlockPos(x, y, z)).m_60795_()
                && this.f_26495_.m_8055_(new BlockPos(x, y + 1, z)).m_60795_();
    }
}
