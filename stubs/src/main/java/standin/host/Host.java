// The stand-in's host: Minecraft's and Forge's part around the mod (loading, integrated server, client, actions).
package standin.host;

import java.io.BufferedReader;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStartingEvent;

/**
 * One process, two sides, as in single player: the integrated server (one level, one player) and
 * the client (Minecraft, its level mirrored from the server's, the LocalPlayer). Loaded through
 * the transforming class loader; the launcher calls {@link #run} and {@link #runData}.
 */
public final class Host {
    static final String PLAYER_NAME = "Dev";
    static final UUID PLAYER_UUID = UUID.nameUUIDFromBytes(("OfflinePlayer:" + PLAYER_NAME).getBytes());

    final Path world;
    final PrintStream out;
    List<ModLoader.LoadedMod> mods;
    MinecraftServer server;
    ServerLevel level;
    ServerPlayer player;
    Client client;
    Tracker tracker;
    boolean stopped;

    private Host(Path world, PrintStream out) {
        this.world = world;
        this.out = out;
    }

    /** Starts the host on a world folder, runs the action lines until stop (or their end), then stops. */
    public static void run(Path world, BufferedReader actions, PrintStream out) throws Exception {
        Host host = new Host(world, out);
        host.start();
        Actions reader = new Actions(host);
        String line;
        while (!host.stopped && (line = actions.readLine()) != null) {
            reader.perform(line.trim());
        }
        if (!host.stopped) {
            host.stop();
        }
    }

    /** The data run: loads the mod, posts GatherDataEvent and runs its providers into the output folder. */
    public static void runData(Path output, PrintStream out) throws Exception {
        Host host = new Host(null, out);
        host.mods = ModLoader.load(out);
        Lang.load(host.mods, out);
        Loading.postRegistries(host.mods, out);
        DataRun.run(host.mods, output, out);
    }

    private void start() throws Exception {
        out.println("[host] starting on world " + world.toAbsolutePath().normalize());
        Files.createDirectories(world);
        // As in the game, Minecraft exists before the mods are constructed.
        client = new Client(this);
        mods = ModLoader.load(out);
        Lang.load(mods, out);
        Loading.postRegistries(mods, out);
        Loading.postModEvents(mods, out);
        client.reportMissing();
        Reporter.listen(this);

        server = new MinecraftServer(world);
        level = new ServerLevel(server);
        server.setOverworld(level);
        Resources.loadDamageTypes(this);
        Trades.load(this);
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(server));
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.m_129892_().m_82094_()));
        out.println("[server] started: " + server.m_129892_().m_82094_().getRoot().getChildren().size() + " root commands");
        Persistence.loadEntities(this);

        tracker = new Tracker(this);
        login();
        out.println("[host] ready");
    }

    /** Logs the player in: a new ServerPlayer (loaded from the world folder if saved), then its client copy. */
    void login() throws Exception {
        player = new ServerPlayer(server, level, new GameProfile(PLAYER_UUID, PLAYER_NAME));
        boolean loaded = Persistence.loadPlayer(this, player);
        level.addNewPlayer(player);
        server.getPlayers().add(player);
        out.println("[login] " + PLAYER_NAME + " id=" + player.m_19879_() + (loaded ? " (saved data loaded)" : " (new player)")
                + " at " + Reporter.pos(player));
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        client.join(player);
        tracker.sync();
        showMessages();
    }

    /**
     * One game tick: the server's (its packets first), the work queued for the server thread, the
     * tracker, then the client's (its packets first).
     */
    void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, server));
        Network.drainToServer(this);
        level.tick(() -> true);
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, server));
        server.countTick();
        respawnIfDead();
        // Between ticks the server thread runs the work queued for it (MinecraftServer.execute).
        server.runTasks();
        tracker.sync();
        Reporter.collect(level);
        client.tick();
        Reporter.collect(client.level);
        showMessages();
    }

    /**
     * The death screen's respawn button, pressed 20 ticks after the player died: the old player
     * leaves the level, a new ServerPlayer with the old id restores from it (Clone), joins the
     * level at the spawn point, then PlayerRespawnEvent; the client gets a new LocalPlayer.
     */
    void respawnIfDead() {
        if (!player.m_21224_() || player.f_20919_ < 20) {
            return;
        }
        ServerPlayer old = player;
        server.getPlayers().remove(old);
        old.m_142687_(Entity.RemovalReason.DISCARDED);
        level.removeEntity(old);
        ServerPlayer fresh = new ServerPlayer(server, level, old.m_36316_());
        fresh.m_9015_(old, false);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(fresh, old, true));
        fresh.m_20234_(old.m_19879_());
        player = fresh;
        level.addNewPlayer(fresh);
        server.getPlayers().add(fresh);
        client.respawn(fresh);
        tracker.respawned(fresh.m_19879_());
        out.println("[respawn] " + Reporter.entity(fresh) + " at " + Reporter.pos(fresh));
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(fresh));
    }

    /**
     * A change of dimension, where the stand-in keeps its one level: the client gets a new
     * LocalPlayer (its capabilities fresh), then PlayerChangedDimensionEvent for the server player.
     */
    void travel() {
        client.respawn(player);
        tracker.respawned(player.m_19879_());
        out.println("[travel] " + Reporter.entity(player) + " changed dimension");
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(player));
        tracker.sync();
    }

    /** Prints what the player was shown since the last time. */
    void showMessages() {
        if (player == null) {
            return;
        }
        for (Component message : player.drainMessages()) {
            out.println("[chat] " + message.getString());
        }
    }

    /** Logs the player out and saves the player and the entities in the world folder. */
    void stop() throws Exception {
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        server.runTasks();
        showMessages();
        Persistence.savePlayer(this, player);
        server.getPlayers().remove(player);
        level.removeEntity(player);
        int saved = Persistence.saveEntities(this);
        out.println("[host] stopped: saved player and " + saved + " entities in " + world.toAbsolutePath().normalize());
        stopped = true;
    }
}
