// Plain stand-in for Minecraft: TraceableEntity, an entity that knows who made it.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

public interface TraceableEntity {
    /** getOwner */
    @Nullable
    Entity m_19749_();
}
