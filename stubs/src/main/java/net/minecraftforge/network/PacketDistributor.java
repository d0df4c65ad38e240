// Plain stand-in for Forge: PacketDistributor, the players a server packet goes to (one level, every entity tracked).
package net.minecraftforge.network;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Supplier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.server.ServerLifecycleHooks;

public class PacketDistributor<T> {
    /** The given player. */
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>((player, all) -> List.of(player));
    /** Every player tracking the entity; the players see every entity of the one level, so all but the entity itself. */
    public static final PacketDistributor<Entity> TRACKING_ENTITY = new PacketDistributor<>((entity, all) -> {
        List<ServerPlayer> out = new ArrayList<>(all);
        out.remove(entity);
        return out;
    });
    /** Every player tracking the entity, and the entity if it is a player: all players. */
    public static final PacketDistributor<Entity> TRACKING_ENTITY_AND_SELF = new PacketDistributor<>((entity, all) -> all);
    /** Every player. */
    public static final PacketDistributor<Void> ALL = new PacketDistributor<>((none, all) -> all);

    private final BiFunction<T, List<ServerPlayer>, List<ServerPlayer>> players;

    private PacketDistributor(BiFunction<T, List<ServerPlayer>, List<ServerPlayer>> players) {
        this.players = players;
    }

    public PacketTarget with(Supplier<T> input) {
        return new PacketTarget(() -> {
            MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
            List<ServerPlayer> all = server == null ? List.of() : List.copyOf(server.getPlayers());
            return players.apply(input.get(), all);
        });
    }

    public PacketTarget noArg() {
        return with(() -> null);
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
