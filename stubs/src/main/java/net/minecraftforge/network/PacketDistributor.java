// Plain stand-in for Forge: PacketDistributor, the players a server packet goes to (one level, whose every entity the players track).
package net.minecraftforge.network;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class PacketDistributor<T> {
    /** The given player. */
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(List::of);
    /** Every player tracking the entity: the connected players other than the entity itself. */
    public static final PacketDistributor<Entity> TRACKING_ENTITY = new PacketDistributor<>(entity -> {
        List<ServerPlayer> out = new ArrayList<>(connectedPlayers(entity));
        out.remove(entity);
        return out;
    });
    /** Every player tracking the entity, and the entity if it is a player: all connected players. */
    public static final PacketDistributor<Entity> TRACKING_ENTITY_AND_SELF = new PacketDistributor<>(PacketDistributor::connectedPlayers);

    private final Function<T, List<ServerPlayer>> players;

    private PacketDistributor(Function<T, List<ServerPlayer>> players) {
        this.players = players;
    }

    private static List<ServerPlayer> connectedPlayers(Entity entity) {
        return entity.m_9236_() instanceof ServerLevel level ? level.m_7654_().getPlayers() : List.of();
    }

    public PacketTarget with(Supplier<T> input) {
        return new PacketTarget(() -> players.apply(input.get()));
    }

    public static class PacketTarget {
        private final Supplier<List<ServerPlayer>> players;

        PacketTarget(Supplier<List<ServerPlayer>> players) {
            this.players = players;
        }

        /** The players the packet goes to, worked out now. */
        public List<ServerPlayer> getPlayers() {
            return players.get();
        }
    }
}
