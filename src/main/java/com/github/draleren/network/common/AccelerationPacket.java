/*
 * Handles a dash request sent to the server. It carries a speed and a cooldown, written as a float
 * then a long. On the server thread, handle checks the sender and the speed range, the Landed
 * flag, and the action capability's busy state, DODGE cooldown and remaining jumps. After those
 * checks it launches the player along their look direction and shows block particles. It then
 * spends one jump and some RC, marks the capability busy with DODGE, starts the DODGE and
 * ACTION_LOCK cooldowns and syncs the capability to clients.
 */
package com.github.draleren.network.common;

import com.github.draleren.capability.action.ActionCapability;
import com.github.draleren.capability.action.CooldownType;
import com.github.draleren.capability.action.GhoulAction;
import com.github.draleren.capability.ghoul.GhoulCapability;
import com.github.draleren.util.ActionUtils;
import com.github.draleren.util.RCUtils;

import java.util.function.Supplier;

import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkEvent;

public class AccelerationPacket {
    private long cooldownTicks = 10; // クールタイム（tick）
    private float speed = 1.0f;

    // デフォルトコンストラクタ
    public AccelerationPacket() {}

    // 速度指定のコンストラクタ
    public AccelerationPacket(float speed, long cooldownTicks) {
        this.speed = speed;
        this.cooldownTicks = cooldownTicks;
    }

    public AccelerationPacket(FriendlyByteBuf friendlyByteBuf) {
    }

    // エンコード
    public static void encode(AccelerationPacket pkt, FriendlyByteBuf buf) {
        // The write order must match decode, which reads the float first and then the long.
        buf.writeFloat(pkt.speed);
        buf.writeLong(pkt.cooldownTicks);
    }

    // デコード
    public static AccelerationPacket decode(FriendlyByteBuf buf) {
        return new AccelerationPacket(buf.readFloat(), buf.readLong());
    }


    public static void handle(AccelerationPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // The dash keys send speeds up to 1.1: any other speed (or not a number) is refused.
            if (player != null && pkt.getSpeed() >= 0 && pkt.getSpeed() <= 1.1F) {
                ServerLevel level = player.m_284548_();
                CompoundTag tag = player.getPersistentData();

                // 地面にいる時だけダッシュ可
                if (tag.m_128441_("Landed") && !tag.m_128471_("Landed")) {
                    return;
                }

                player.getCapability(ActionCapability.INSTANCE).ifPresent(cap -> {
                    if (cap.isBusy()) return; // busy中は実行不可
                    if (cap.isOnCooldown(CooldownType.DODGE)) return; // クールダウン中
                    // This guard ensures the decrement below never takes the count under zero.
                    if (cap.getRemainJump() <= 0) return;

                    // amplifier is 0.7 plus three tenths of the ghoul level divided by ten. For
                    // example, level 5 gives 0.7 + 0.3 × 0.5 = 0.85, and with speed 1.0 the look
                    // vector is scaled by 0.9 × 0.85 = 0.765. A player without the ghoul
                    // capability gets 0.7.
                    double amplifier = 0.7 + 0.3 * player.getCapability(GhoulCapability.INSTANCE)
                            .map(ghoul -> ghoul.getLevel() / 10.0)
                            .orElse(0.0); // デフォルト 0.0

                    // 前方向ベクトルを取得して加速
                    Vec3 lookVec = player.m_20154_();
                    player.m_20256_(lookVec.m_82490_(pkt.getSpeed() * 0.9 * amplifier));
                    player.f_19864_ = true;

                    // パーティクル
                    Vec3 pos = player.m_20182_();
                    // The particles take the texture of the block directly below the player's
                    // block position.
                    BlockState blockState = level.m_8055_(player.m_20183_().m_7495_());
                    level.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, blockState),
                            pos.f_82479_, pos.f_82480_, pos.f_82481_,
                            20, 0, 0, 0, 0.00);

                    player.m_183634_();
                    player.m_36324_().m_38703_(0.02F);

                    // Clearing Landed makes the check above refuse further dashes until Landed is
                    // set true again.
                    tag.m_128379_("Landed", false);

                    // 回数制限
                    cap.setRemainJump(cap.getRemainJump() - 1);

                    RCUtils.consumeRC(player);

                    // アクション状態を更新
                    cap.setBusy(true);
                    cap.setCurrentAction(GhoulAction.DODGE);

                    // クールダウン開始
                    cap.setCooldown(CooldownType.DODGE, 10);
                    cap.setCooldown(CooldownType.ACTION_LOCK, 5);
                    // The DODGE and ACTION_LOCK cooldowns are fixed at 10 and 5 here, whatever the
                    // packet carries. sync then sends the updated capability out.
                    ActionUtils.sync(player);
                });
            }
        });
        // The packet is marked handled at once, before the queued work has run.
        ctx.get().setPacketHandled(true);
    }

    // クールダウン判定
    public static boolean isCooldownReady(ServerPlayer player) {
        // A missing AccelCoolDown reads as 0, so a player without it is always ready; otherwise
        // they are ready once game time reaches the stored tick.
        CompoundTag tag = player.getPersistentData();
        long lastUseTick = tag.m_128454_("AccelCoolDown");
        long currentTick = player.m_9236_().m_46467_();
        return currentTick >= lastUseTick;
    }

    // ゲッター/セッター
    public float getSpeed() { return speed; }
    public void setSpeed(float speed) { this.speed = speed; }

    public long getCooldownTicks() { return cooldownTicks; }
    public void setCooldownTicks(long cooldownTicks) { this.cooldownTicks = cooldownTicks; }
}
