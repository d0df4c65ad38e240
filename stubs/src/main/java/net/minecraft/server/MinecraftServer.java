// Plain stand-in for Minecraft: MinecraftServer, the integrated server: its world folder, one level, the players and the commands.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.storage.LevelResource;

public class MinecraftServer {
    private final Path worldFolder;
    private final List<ServerPlayer> players = new ArrayList<>();
    private final Commands commands = new Commands();
    private final List<Runnable> tasks = new ArrayList<>();
    private ServerLevel overworld;
    private int tickCount;

    /** Host: a server over the given world folder. */
    public MinecraftServer(Path worldFolder) {
        this.worldFolder = worldFolder;
    }

    /** Queues work for the server thread; it runs when the host next calls runTasks. */
    public void execute(Runnable task) {
        tasks.add(task);
    }

    /** Host: runs the queued work (and work it queues), in order; call once per server tick. */
    public void runTasks() {
        while (!tasks.isEmpty()) {
            tasks.remove(0).run();
        }
    }

    /** getWorldPath */
    public Path m_129843_(LevelResource resource) {
        return worldFolder.resolve(resource.m_78187_()).normalize();
    }

    /** overworld */
    public ServerLevel m_129783_() {
        return overworld;
    }

    /** Host: sets the one level. */
    public void setOverworld(ServerLevel level) {
        overworld = level;
    }

    /** getCommands */
    public Commands m_129892_() {
        return commands;
    }

    /** getTickCount */
    public int m_129921_() {
        return tickCount;
    }

    /** Host: counts one server tick. */
    public void countTick() {
        tickCount++;
    }

    /** Host: the connected players (the host adds and removes them). */
    public List<ServerPlayer> getPlayers() {
        return players;
    }
}
