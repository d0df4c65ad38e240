// Plain stand-in for Minecraft: ServerPlayer, the server side's player: its server, level, connection and messages.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    /** server */
    public final MinecraftServer f_8924_;
    /** connection */
    public ServerGamePacketListenerImpl f_8906_;
    private final List<Component> messages = new ArrayList<>();

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
        super(level, new net.minecraft.core.BlockPos(0, 0, 0), 0.0F, profile);  // the host places it (moveTo)
        this.f_8924_ = server;
        this.f_8906_ = new ServerGamePacketListenerImpl(this);
    }

    /** serverLevel */
    public ServerLevel m_284548_() {
        return (ServerLevel) m_9236_();
    }

    /** displayClientMessage: kept for the client (the host shows it). */
    @Override
    public void m_5661_(Component message, boolean actionBar) {
        messages.add(message);
    }

    /** sendSystemMessage */
    @Override
    public void m_213846_(Component message) {
        messages.add(message);
    }

    /** Host-only: the messages shown to this player since last drained. */
    public List<Component> drainMessages() {
        List<Component> copy = new ArrayList<>(messages);
        messages.clear();
        return copy;
    }

    /**
     * restoreFrom (respawn/clone): a player returning alive keeps everything; after death only
     * Forge's "PlayerPersisted" part of the persistent data carries over.
     */
    public void m_9015_(ServerPlayer old, boolean keepEverything) {
        if (keepEverything) {
            f_36093_.m_36006_(old.m_150109_());
            m_21153_(old.m_21223_());
            f_36097_ = old.m_36324_();
        }
        CompoundTag oldData = old.getPersistentData();
        if (oldData.m_128441_("PlayerPersisted")) {
            getPersistentData().m_128365_("PlayerPersisted", oldData.m_128469_("PlayerPersisted"));
        }
    }

    /** acceptsSuccess: command feedback reaches the player (sendCommandFeedback is on by default). */
    @Override
    public boolean m_6999_() {
        return true;
    }

    /** acceptsFailure */
    @Override
    public boolean m_7028_() {
        return true;
    }
}
