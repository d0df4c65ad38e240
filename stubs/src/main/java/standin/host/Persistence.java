// The stand-in's host: saves the player and the entities (with ForgeCaps and ForgeData) in the world folder, and loads them.
package standin.host;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * world/playerdata/<uuid>.dat holds the player; world/entities.dat the level's game time and the
 * other entities (each with its type id).
 */
final class Persistence {
    private Persistence() {
    }

    static Path playerFile(Host host, Player player) {
        return host.world.resolve("playerdata").resolve(player.m_20148_() + ".dat");
    }

    static boolean loadPlayer(Host host, ServerPlayer player) throws Exception {
        Path file = playerFile(host, player);
        if (!Files.exists(file)) {
            return false;
        }
        player.m_20258_(NbtIo.readCompressed(file.toFile()));
        return true;
    }

    static void savePlayer(Host host, ServerPlayer player) throws Exception {
        Path file = playerFile(host, player);
        Files.createDirectories(file.getParent());
        NbtIo.writeCompressed(player.m_20240_(new CompoundTag()), file.toFile());
    }

    /** Saves every entity but the player; gives how many were saved. */
    static int saveEntities(Host host) throws Exception {
        ListTag list = new ListTag();
        for (Entity e : host.level.allEntities()) {
            if (e instanceof Player) {
                continue;
            }
            CompoundTag tag = new CompoundTag();
            if (e.m_20223_(tag)) {
                list.add(tag);
            }
        }
        CompoundTag root = new CompoundTag();
        root.m_128356_("GameTime", host.level.m_46467_());
        root.m_128365_("Entities", list);
        // The game keeps entities in region files under an entities folder and the game time in
        // level.dat, while here both go into one compressed entities.dat in the world folder.
        NbtIo.writeCompressed(root, host.world.resolve("entities.dat").toFile());
        return list.size();
    }

    static void loadEntities(Host host) throws Exception {
        File file = host.world.resolve("entities.dat").toFile();
        if (!file.exists()) {
            return;
        }
        CompoundTag root = NbtIo.readCompressed(file);
        host.level.setGameTime(root.m_128454_("GameTime"));
        ListTag list = root.m_128437_("Entities", 10);
        int loaded = 0;
        for (int i = 0; i < list.size(); i++) {
            if (load(host, list.m_128728_(i), null) != null) {
                loaded++;
            }
        }
        host.out.println("[world] loaded " + loaded + " saved entities, game time " + host.level.m_46467_());
    }

    /** Makes one saved entity (and its passengers) in the server level. */
    private static Entity load(Host host, CompoundTag tag, Entity vehicle) {
        EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(tag.m_128461_("id")));
        if (type == null || !ForgeRegistries.ENTITY_TYPES.getKey(type).toString().equals(tag.m_128461_("id"))) {
            host.out.println("[world] unknown saved entity type " + tag.m_128461_("id"));
            return null;
        }
        Entity e = type.m_20615_(host.level);
        if (e == null) {
            return null;
        }
        e.m_20258_(tag);
        if (!host.level.m_7967_(e)) {
            return null;
        }
        if (vehicle != null) {
            e.m_7998_(vehicle, true);
        }
        ListTag passengers = tag.m_128437_("Passengers", 10);
        for (int i = 0; i < passengers.size(); i++) {
            load(host, passengers.m_128728_(i), e);
        }
        return e;
    }
}
