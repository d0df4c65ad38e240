// The stand-in's host: the client side in the same process (Minecraft, its level, the LocalPlayer, keys, client ticks).
package standin.host;

import java.util.HashSet;
import java.util.Set;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.protocol.Packet;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.network.protocol.game.ClientboundGameEventPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

final class Client {
    final Host host;
    final Minecraft minecraft;
    ClientLevel level;
    LocalPlayer player;
    private final Set<String> reported = new HashSet<>();

    /** The Minecraft instance exists before the mods' client events, as in the game. */
    Client(Host host) {
        this.host = host;
        this.minecraft = new Minecraft(Host.PLAYER_NAME, new Window(854, 480, 2.0), Host.class.getClassLoader());
    }

    /**
     * Prints the mods' resources and models the client asked for and did not find (each once);
     * Minecraft's own assets are not part of the stand-in, so those are not reported.
     */
    void reportMissing() {
        for (ResourceLocation id : minecraft.getResourceManager().missing()) {
            if (!id.getNamespace().equals("minecraft") && reported.add("resource " + id)) {
                host.out.println("[missing] resource " + id);
            }
        }
        for (ResourceLocation id : minecraft.m_91304_().missing()) {
            if (!id.getNamespace().equals("minecraft") && reported.add("model " + id)) {
                host.out.println("[missing] model " + id);
            }
        }
    }

    /** Joins the integrated server's world: a client level and the LocalPlayer (the tracker gives it the server player's id). */
    void join(ServerPlayer serverPlayer) {
        level = new ClientLevel();
        minecraft.f_91073_ = level;
        player = new LocalPlayer(level, serverPlayer.m_36316_());
        minecraft.f_91074_ = player;
    }

    /** Respawn: the client drops its old LocalPlayer and makes a new one for the new server player. */
    void respawn(ServerPlayer serverPlayer) {
        level.removeEntity(player);
        player = new LocalPlayer(level, serverPlayer.m_36316_());
        minecraft.f_91074_ = player;
    }

    /** One client tick: the server's packets, then the level's entities, between ClientTickEvent START and END. */
    void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        Network.drainToClient(host);
        for (Packet<?> packet : host.player.f_8906_.drainSent()) {
            host.out.println("[packet] to client: " + (packet instanceof ClientboundGameEventPacket event
                    ? "game event " + event.getEvent().getId() + " (" + event.getParam() + ")" : packet.getClass().getSimpleName()));
        }
        level.tickEntities();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /** A key goes down: one click on its mappings, and they are held. */
    void keyDown(String name, InputConstants.Key key) {
        KeyMapping.m_90837_(key, true);
        KeyMapping.m_90835_(key);
        host.out.println("[key] " + name + " down" + mappings(key));
    }

    void keyUp(String name, InputConstants.Key key) {
        KeyMapping.m_90837_(key, false);
        host.out.println("[key] " + name + " up");
    }

    void sneak(boolean on) {
        player.m_20260_(on);
    }

    private static String mappings(InputConstants.Key key) {
        StringBuilder names = new StringBuilder();
        for (KeyMapping mapping : KeyMapping.all().values()) {
            if (mapping.getKey().equals(key)) {
                names.append(names.length() == 0 ? " (" : ", ").append(mapping.m_90860_());
            }
        }
        return names.length() == 0 ? " (no mapping)" : names.append(")").toString();
    }
}
