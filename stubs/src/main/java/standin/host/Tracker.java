// The stand-in's host: the tracker that mirrors the server level's entities into the client level.
package standin.host;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

/**
 * After every server tick: a client copy (same id and UUID) for each new server entity, position,
 * rotation, motion, synched data, attributes, equipment and effects copied onto it (persistent
 * data stays on the server, as in the game), and the
 * copy removed when the server entity is gone. The server player's copy is the LocalPlayer.
 */
final class Tracker {
    private final Host host;
    /** server entity id -> client copy */
    private final Map<Integer, Entity> copies = new HashMap<>();
    /** types whose factory made no client copy (reported once) */
    private final Set<EntityType<?>> uncopied = new HashSet<>();

    Tracker(Host host) {
        this.host = host;
    }

    void sync() {
        ClientLevel clientLevel = host.client.level;
        Map<String, List<Integer>> added = new LinkedHashMap<>();
        Map<String, List<Integer>> removed = new LinkedHashMap<>();
        for (Entity server : host.level.allEntities()) {
            if (server.m_213877_()) {
                continue;
            }
            Entity copy = copies.get(server.m_19879_());
            if (copy == null) {
                copy = server == host.player ? host.client.player : server.m_6095_().m_20615_(clientLevel);
                if (copy == null) {
                    if (uncopied.add(server.m_6095_())) {
                        host.out.println("[client] " + Reporter.typeId(server) + " makes no client copy");
                    }
                    continue;
                }
                copy.m_20234_(server.m_19879_());
                copy.m_20084_(server.m_20148_());
                copyState(server, copy);
                clientLevel.addEntity(copy);
                copies.put(server.m_19879_(), copy);
                if (server != host.player) {
                    // Forge: the player starts tracking the entity once its client has it.
                    MinecraftForge.EVENT_BUS.post(new PlayerEvent.StartTracking(host.player, server));
                }
                if (server != host.player && copy instanceof LivingEntity) {
                    host.out.println("[client] + " + Reporter.entity(copy) + " at " + Reporter.pos(copy));
                } else if (server != host.player) {
                    added.computeIfAbsent(Reporter.typeId(copy), k -> new ArrayList<>()).add(copy.m_19879_());
                }
            } else {
                copyState(server, copy);
            }
        }
        for (Map.Entry<Integer, Entity> e : Map.copyOf(copies).entrySet()) {
            Entity server = host.level.m_6815_(e.getKey());
            if (server == null || server.m_213877_()) {
                Entity copy = e.getValue();
                copies.remove(e.getKey());
                clientLevel.removeEntity(copy);
                if (copy != host.client.player) {
                    copy.m_146870_();
                    removed.computeIfAbsent(Reporter.typeId(copy), k -> new ArrayList<>()).add(copy.m_19879_());
                }
            }
        }
        clientLevel.setGameTime(host.level.m_46467_());
        added.forEach((type, ids) -> host.out.println("[client] + " + type + " " + ids(ids)));
        removed.forEach((type, ids) -> host.out.println("[client] - " + type + " " + ids(ids)));
    }

    /** "#7" or "x3 (#7..#9)". */
    private static String ids(List<Integer> ids) {
        return ids.size() == 1 ? "#" + ids.get(0) : "x" + ids.size() + " (#" + ids.get(0) + ".." + "#" + ids.get(ids.size() - 1) + ")";
    }

    /** The respawned player is a new entity with the old id: its old client copy is dropped, and it tracks everything anew. */
    void respawned(int playerId) {
        copies.remove(playerId);
        for (Entity server : host.level.allEntities()) {
            if (server != host.player && copies.containsKey(server.m_19879_())) {
                MinecraftForge.EVENT_BUS.post(new PlayerEvent.StartTracking(host.player, server));
            }
        }
    }

    /** The client copy of a server entity (null if it has none). */
    Entity copyOf(Entity server) {
        return copies.get(server.m_19879_());
    }

    private void copyState(Entity server, Entity copy) {
        copy.m_6034_(server.m_20185_(), server.m_20186_(), server.m_20189_());
        copy.m_146922_(server.m_146908_());
        copy.m_146926_(server.m_146909_());
        copy.m_5616_(server.m_6080_());
        copy.m_20256_(server.m_20184_());
        copy.m_20260_(server.m_6144_());
        if (server instanceof LivingEntity living && copy instanceof LivingEntity livingCopy) {
            livingCopy.m_21204_().m_22159_(living.m_21204_());
        }
        server.m_20088_().copyTo(copy.m_20088_());
        if (server instanceof LivingEntity living && copy instanceof LivingEntity livingCopy) {
            for (EquipmentSlot slot : EquipmentSlot.values()) {
                if (!(server instanceof Player) || slot != EquipmentSlot.MAINHAND) {
                    livingCopy.m_8061_(slot, living.m_6844_(slot).m_41777_());
                }
            }
            Map<MobEffect, MobEffectInstance> effects = livingCopy.m_21221_();
            effects.clear();
            for (MobEffectInstance effect : living.m_21220_()) {
                effects.put(effect.m_19544_(), new MobEffectInstance(effect));
            }
        }
        if (server instanceof Player player && copy instanceof Player playerCopy) {
            playerCopy.m_150109_().f_35977_ = player.m_150109_().f_35977_;
            for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
                playerCopy.m_150109_().m_6836_(i, player.m_150109_().m_8020_(i).m_41777_());
            }
        }
    }
}
