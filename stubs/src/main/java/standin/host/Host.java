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
        mods = ModLoader.load(out);
        Lang.load(mods, out);
        client = new Client(this);
        Loading.postRegistries(mods, out);
        Loading.postModEvents(mods, out);
        Reporter.listen(this);

        server = new MinecraftServer(world);
        level = new ServerLevel(server);
        server.setOverworld(level);
        Resources.loadDamageTypes(this);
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

    /** One game tick: the server's (its packets first), the tracker, then the client's (its packets first). */
    void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, server));
        Network.drainToServer(this);
        level.tick(() -> true);
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, server));
        server.countTick();
        tracker.sync();
        client.tick();
        showMessages();
        Reporter.afterTick(this);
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
        showMessages();
        Persistence.savePlayer(this, player);
        server.getPlayers().remove(player);
        level.removeEntity(player);
        Persistence.saveEntities(this);
        out.println("[host] stopped: saved player and " + Persistence.savedCount + " entities in " + world.toAbsolutePath().normalize());
        stopped = true;
    }
}
