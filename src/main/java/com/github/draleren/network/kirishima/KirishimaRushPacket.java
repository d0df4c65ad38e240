/*
 * Handles a rush on the server. The client sends a speed and a cooldown tick count, and the
 * handler acts only if the sender is on the ground, idle, off attack cooldown and has jumps left.
 * It then launches the player, spends one jump, and locks the player into RUSH_ATTACK. The speed
 * is checked against 0 to 1.1 before anything else. The persistent Landed flag and the
 * capability's remaining-jump count carry state from one rush to the next. Each refusal returns
 * early, changes nothing and sends no reply.
 */
package com.github.draleren.network.kirishima;

import com.github.draleren.capability.action.ActionCapability;
import com.github.draleren.capability.action.CooldownType;
import com.github.draleren.capability.action.GhoulAction;
import com.github.draleren.init.EffectInit;
import com.github.draleren.util.ActionUtils;
import com.github.draleren.util.RCUtils;

import java.util.function.Supplier;

import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkEvent;

public class KirishimaRushPacket {
    /**
     * These defaults are used by the no-argument constructor and by the buffer constructor, which
     * reads nothing from the buffer.
     */
    private float speed = 1.0F;
    private long cooldownTicks = 10;

    public KirishimaRushPacket() {}

    /**
     * decode uses this constructor, so the order it reads in must match encode: the float first,
     * then the long.
     */
    public KirishimaRushPacket(float speed, long cooldownTicks) {
        this.speed = speed;
        this.cooldownTicks = cooldownTicks;
    }

    public KirishimaRushPacket(FriendlyByteBuf buf) {}

    public static void encode(KirishimaRushPacket pkt, FriendlyByteBuf buf) {
        buf.writeFloat(pkt.speed);
        buf.writeLong(pkt.cooldownTicks);
    }

    public static KirishimaRushPacket decode(FriendlyByteBuf buf) {
        return new KirishimaRushPacket(buf.readFloat(), buf.readLong());
    }

    public static void handle(KirishimaRushPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // The rush keys send speeds up to 1.1: any other speed (or not a number) is refused.
            if (player == null || !(pkt.getSpeed() >= 0 && pkt.getSpeed() <= 1.1F)) return;

            ServerLevel world = player.m_284548_();
            CompoundTag data = player.getPersistentData();

            // --- 地面にいないとダメ ---
            if (data.m_128441_("Landed") && !data.m_128471_("Landed"))
                return;

            // --- アクションキャパ判定 ---
            player.getCapability(ActionCapability.INSTANCE).ifPresent(cap -> {
                // 攻撃中・クールダウン中はNG
                if (cap.isBusy() || cap.isOnCooldown(CooldownType.ATTACK)) return;
                // A count of zero or below refuses the rush.
                if (cap.getRemainJump() <= 0) return;

                // --- 実行処理 ---
                player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 12, 1, false, false, false));
                player.m_7292_(new MobEffectInstance(EffectInit.DEFENCE.get(), 12, 0,false,false,false));
                player.m_7292_(new MobEffectInstance(EffectInit.NO_KNOCKBACK.get(), 12, 0,false,false,false));
                // The first factor is speed times 0.9, for example 0.9 at speed 1.0 or 0.99 at the
                // 1.1 limit. The second call then gets 1.5, 1.0 and 1.5.
                player.m_20256_(player.m_20154_().m_82490_(pkt.getSpeed() * 0.9D).m_82542_(1.5D, 1.0D, 1.5D));
                player.f_19864_ = true;
                Vec3 pos = player.m_20182_();
                BlockState floor = world.m_8055_(player.m_20183_().m_7495_());
                world.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, floor), pos.f_82479_, pos.f_82480_, pos.f_82481_, 20, 0, 0, 0, 0.0);
                player.m_183634_();
                player.m_36324_().m_38703_(0.02F);

                // 空中化
                data.m_128379_("Landed", false);

                // 回数消費など
                cap.setRemainJump(cap.getRemainJump() - 1);
                RCUtils.consumeRC(player);

                // --- アクション登録 ---
                cap.setBusy(true);
                cap.setCurrentAction(GhoulAction.RUSH_ATTACK);
                // Attack cooldown is 20 and the action lock is 12, matching the 12-tick effects
                // applied above; the maximum attack cooldown is 8.
                cap.setCooldown(CooldownType.ATTACK, 20);
                cap.setCooldown(CooldownType.ACTION_LOCK, 12);
                cap.setMaxCooldown(CooldownType.ATTACK, 8);

                ActionUtils.sync(player);
            });
        });
        // The packet is marked handled right away, before the queued task runs.
        ctx.get().setPacketHandled(true);
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public long getCooldownTicks() {
        return cooldownTicks;
    }

    public void setCooldownTicks(long cooldownTicks) {
        this.cooldownTicks = cooldownTicks;
    }
}
