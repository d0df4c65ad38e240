// Plain stand-in for Minecraft: ServerLevel, the least the mod's calls need.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

/** The server's level (the overworld): it takes new entities, ticks them and counts game time. */
public class ServerLevel extends Level implements ServerLevelAccessor {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    /** getServer */
    public MinecraftServer m_7654_() {
        return server;
    }

    /** getLevel */
    @Override
    public ServerLevel m_6018_() {
        return this;
    }

    /** addFreshEntity: adds it unless it is removed or its id/UUID is already here */
    @Override
    public boolean m_7967_(Entity entity) {
        if (entity.m_213877_()) {
            return false;
        }
        return addEntity(entity);
    }

    /** Host: adds a (logged in or respawned) player to the level. */
    public void addNewPlayer(ServerPlayer player) {
        addEntity(player);
    }

    /** getEntity(UUID) */
    public Entity m_8791_(UUID uuid) {
        return entityByUuid(uuid);
    }

    /** players: the server players in this level */
    @Override
    public List<ServerPlayer> m_6907_() {
        List<ServerPlayer> players = new ArrayList<>();
        for (Entity e : allEntities()) {
            if (e instanceof ServerPlayer p && !p.m_213877_()) {
                players.add(p);
            }
        }
        return players;
    }

    /**
     * sendParticles: the game sends these to each player's client; here they are recorded.
     * Gives the number of players they reached.
     */
    public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        recordParticles(type, x, y, z, count);
        return m_6907_().size();
    }

    /** Host: one server tick of the level: game time goes up by one, then the entities tick. */
    public void tick(BooleanSupplier hasTimeLeft) {
        setGameTime(m_46467_() + 1);
        tickEntities();
    }
}
