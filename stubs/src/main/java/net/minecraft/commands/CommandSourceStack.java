// Plain stand-in for Minecraft: CommandSourceStack, who runs a command, where, and where its messages go.
package net.minecraft.commands;

import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public class CommandSourceStack {
    private final CommandSource source;
    private final ServerLevel level;
    private final Entity entity;
    private final MinecraftServer server;
    private final int permissionLevel;

    /** Host: messages go to source; entity may be null (the console). */
    public CommandSourceStack(CommandSource source, ServerLevel level, Entity entity, MinecraftServer server, int permissionLevel) {
        this.source = source;
        this.level = level;
        this.entity = entity;
        this.server = server;
        this.permissionLevel = permissionLevel;
    }

    /** sendSuccess: the message to the source when it takes successes (one player: no admins to inform). */
    public void m_288197_(Supplier<Component> message, boolean informAdmins) {
        if (source.m_6999_()) {
            source.m_213846_(message.get());
        }
    }

    /** sendFailure */
    public void m_81352_(Component message) {
        if (source.m_7028_()) {
            source.m_213846_(message);
        }
    }

    /** hasPermission */
    public boolean m_6761_(int level) {
        return permissionLevel >= level;
    }

    /** getLevel */
    public ServerLevel m_81372_() {
        return level;
    }

    /** getEntity */
    public Entity m_81373_() {
        return entity;
    }

    /** getServer */
    public MinecraftServer m_81377_() {
        return server;
    }
}
