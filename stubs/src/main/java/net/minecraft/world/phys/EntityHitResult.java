// Plain stand-in for Minecraft: EntityHitResult, the least the mod's calls need.
package net.minecraft.world.phys;

import net.minecraft.world.entity.Entity;

public class EntityHitResult {
    private final Entity entity;
    private final Vec3 location;

    public EntityHitResult(Entity entity, Vec3 location) {
        this.entity = entity;
        this.location = location;
    }

    /** getEntity */
    public Entity m_82443_() {
        return entity;
    }

    /** getLocation */
    public Vec3 m_82450_() {
        return location;
    }
}
