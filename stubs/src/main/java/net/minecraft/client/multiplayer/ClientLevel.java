// Plain stand-in for Minecraft: ClientLevel, the least the mod's calls need.
package net.minecraft.client.multiplayer;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

/** The client's copy of the level; its entities mirror the server's. */
public class ClientLevel extends Level {
    public ClientLevel() {
        super(true);
    }

    /** entitiesForRendering */
    public Iterable<Entity> m_104735_() {
        return allEntities();
    }
}
