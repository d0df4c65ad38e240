/*
 * Copies an entity's action capability from server to client. The server constructor copies the
 * current action, busy flag, every cooldown and max cooldown, and the remaining and maximum jumps.
 * encode and decode move these in one fixed order. On the client, handle looks up the entity by id
 * and writes each value back into that entity's capability.
 */
package com.github.draleren.network.common;

import com.github.draleren.capability.action.ActionCapability;
import com.github.draleren.capability.action.CooldownType;
import com.github.draleren.capability.action.GhoulAction;
import com.github.draleren.capability.action.IActionData;

import java.util.EnumMap;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.network.NetworkEvent;

public class ActionUpdatePacket {

    private final int entityId;
    private final GhoulAction action;
    private final boolean busy;
    private final EnumMap<CooldownType, Integer> cooldowns;
    private final EnumMap<CooldownType, Integer> maxCooldowns;
    private int remainJump;
    private int maxJump;

    // サーバ側で使用するコンストラクタ
    public ActionUpdatePacket(int entityId, IActionData cap) {
        this.entityId = entityId;
        this.action = cap.getCurrentAction();
        this.busy = cap.isBusy();
        // Filling a key for every CooldownType keeps the map complete, which encode and the
        // client's per-type get calls rely on.
        this.cooldowns = new EnumMap<>(CooldownType.class);
        for (CooldownType type : CooldownType.values()) {
            this.cooldowns.put(type, cap.getCooldown(type));
        }
        this.maxCooldowns = new EnumMap<>(CooldownType.class);
        for (CooldownType type : CooldownType.values()) {
            this.maxCooldowns.put(type, cap.getMaxCooldown(type));
        }
        this.remainJump = cap.getRemainJump();
        this.maxJump = cap.getMaxJump();
    }

    // クライアント側で受け取る用コンストラクタ（任意）
    public ActionUpdatePacket(int entityId, GhoulAction action, boolean busy, EnumMap<CooldownType, Integer> cooldowns, EnumMap<CooldownType, Integer> maxCooldowns, int remainJump, int maxJump) {
        this.entityId = entityId;
        this.action = action;
        this.busy = busy;
        this.cooldowns = cooldowns;
        this.maxCooldowns = maxCooldowns;
        this.remainJump = remainJump;
        this.maxJump = maxJump;
    }


    // --- パケットのエンコード ---
    public static void encode(ActionUpdatePacket msg, FriendlyByteBuf buf) {
        buf.writeInt(msg.entityId);
        // From here on, the order must mirror decode field for field. No count of cooldowns is
        // sent, so both sides must have the same CooldownType values in the same order.
        buf.m_130068_(msg.action);
        buf.writeBoolean(msg.busy);
        for (CooldownType type : CooldownType.values()) {
            // A missing key would be sent as 0 rather than failing.
            buf.writeInt(msg.cooldowns.getOrDefault(type, 0));
        }
        for (CooldownType type : CooldownType.values()) {
            buf.writeInt(msg.maxCooldowns.getOrDefault(type, 0));
        }
        buf.writeInt(msg.remainJump);
        buf.writeInt(msg.maxJump);
    }

    // --- パケットのデコード ---
    public static ActionUpdatePacket decode(FriendlyByteBuf buf) {
        int entityId = buf.readInt();
        // Each read consumes exactly what the matching write in encode produced, in the same
        // order.
        GhoulAction action = buf.m_130066_(GhoulAction.class);
        boolean busy = buf.readBoolean();
        EnumMap<CooldownType, Integer> cooldowns = new EnumMap<>(CooldownType.class);
        for (CooldownType type : CooldownType.values()) {
            cooldowns.put(type, buf.readInt());
        }
        EnumMap<CooldownType, Integer> maxCooldowns = new EnumMap<>(CooldownType.class);
        for (CooldownType type : CooldownType.values()) {
            maxCooldowns.put(type, buf.readInt());
        }
        int remainJump = buf.readInt();
        int maxJump = buf.readInt();
        return new ActionUpdatePacket(entityId, action, busy, cooldowns, maxCooldowns, remainJump, maxJump);
    }

    // --- パケットのハンドリング ---
    public static void handle(ActionUpdatePacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // クライアント側でのみ実行
            ClientLevel level = Minecraft.m_91087_().f_91073_;
            // With no client world loaded, the update is dropped.
            if (level == null) return;

            // An id with no entity, or one that is not a LivingEntity, is ignored.
            Entity entity = level.m_6815_(msg.entityId);
            if (entity instanceof LivingEntity living) {
                living.getCapability(ActionCapability.INSTANCE).ifPresent(cap -> {
                    cap.setCurrentAction(msg.action);
                    cap.setBusy(msg.busy);
                    for (CooldownType type : CooldownType.values()) {
                        // Maps built by decode hold every CooldownType, so get never returns null
                        // here.
                        cap.setCooldown(type, msg.cooldowns.get(type));
                    }
                    for (CooldownType type : CooldownType.values()) {
                        cap.setMaxCooldown(type, msg.maxCooldowns.get(type));
                    }
                    cap.setRemainJump(msg.remainJump);
                    cap.setMaxJump(msg.maxJump);
                });
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
